/*
 * Exercises LoginNewActivity, the account login, against data kept by StubServer. It covers wrong
 * and right credentials, and the paylogin route that passes a book's extras on to PayPageActivity.
 * It also covers a paid user who skips that page, and the platform-login and register buttons.
 * open builds the screen from a given intent, fills the name and password fields, clicks login and
 * idles, so each test asserts on the state after the reply.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvelin.cunyitong.ZhuCeActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** 登录: a wrong password is refused, a right one stores the user; a pay-login goes on to the pay page unless the user paid; 注册. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends AppTest {

	/**
	 * The intent decides the route: a plain one just logs in, while one with method paylogin also
	 * carries bookname, bookcost and menuid.
	 */
	LoginNewActivity open(Intent i, String name, String password) {
		LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class, i).setup().get();
		a.nameEdit.setText(name);
		a.passwordEdit.setText(password);
		a.findViewById(R.id.tv_login).performClick();
		idle();
		return a;
	}

	@Test
	public void wrongThenRightLogin() {
		LoginNewActivity a = open(new Intent(app, LoginNewActivity.class), "zhangwei", "000000");
		assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());
		// A refused login leaves the screen open and stores no user id, which reads back as the
		// empty string.
		assertFalse(a.isFinishing());
		assertEquals("", app.getStoredUserId());

		a = open(new Intent(app, LoginNewActivity.class), "zhangwei", "123456");
		assertEquals("10001", app.getStoredUserId());
		// The right password for zhangwei stores id 10001 and finishes the screen.
		assertTrue(a.isFinishing());
	}

	@Test
	public void payLoginGoesToPayPage() {
		// as a locked chapter of a book opens it
		Intent i = new Intent(app, LoginNewActivity.class);
		// These extras are the ones the pay page must receive: menuid comes back as a string
		// extra, and bookname is read back as a CharSequence.
		i.putExtra("method", "paylogin");
		i.putExtra("bookname", "内科学");
		i.putExtra("bookcost", "25");
		i.putExtra("menuid", "5001");
		LoginNewActivity a = open(i, "lina", "654321");
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("5001", pay.getStringExtra("menuid"));
		assertEquals("内科学", pay.getCharSequenceExtra("bookname").toString());
	}

	@Test
	public void payLoginOfPaidUserOpensNoPayPage() {
		// zhangwei (10001) has paid for the book (only test code marks a menu paid)
		StubServer.store().add("paid", Store.row("user_id", "10001", "menu_id", "5001"));
		Intent i = new Intent(app, LoginNewActivity.class);
		i.putExtra("method", "paylogin");
		i.putExtra("menuid", "5001");
		LoginNewActivity a = open(i, "zhangwei", "123456");
		// The paid row is removed before the assertions, since the screen's outcome is already
		// fixed once open has returned.
		StubServer.store().remove("paid", "user_id", "10001");
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
		// Instead of opening the pay page, the paid menu id 5001 is added to app.menuIds.
		assertTrue(app.menuIds.contains("5001"));
	}

	@Test
	public void platformLoginFailsHereAndRegisterOpensRegistration() {
		LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		// The QQ sign-in ends in the 登录失败！ toast once the looper has run.
		a.findViewById(R.id.tv_QQ).performClick();
		idle();
		assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.tv_register).performClick();
		assertEquals(ZhuCeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
