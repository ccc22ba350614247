/*
 * Drives the village-doctor login screen and the logout on WoActivity through Robolectric. Each
 * test checks the toasts, the next started activity and the SharedPreferences the screens write.
 * start builds an activity through its whole lifecycle and drains the main looper so work posted
 * during setup has run. next drains the looper again before reading the shadow's next started
 * activity, so a click's navigation is seen. setUp makes the two ScreenShow calls and keeps the
 * application in app, which the tests use to read and to seed preferences.
 */
package com.melvelin.cunyitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melvelin.ScreenShow;
import com.melvelin.gccss.MainActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Village-doctor login (user 80001 / 123456 of data.txt) and the logout of the 设置 tab. */
@RunWith(RobolectricTestRunner.class)
public class DengLuTest {
	/**
	 * Cast from the Robolectric application. Both tests read CYT_USERINFO through it, and the
	 * logout test writes the user into it before the screen starts.
	 */
	MyApplication app;

	@Before
	public void setUp() {
		ScreenShow.startServer();
		ScreenShow.runTasksAtOnce();
		app = (MyApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * setup() runs create, start and resume. Idling the main looper afterwards means any handler
	 * posts made during that sequence have run before assertions read the screen.
	 */
	private static <T extends Activity> T start(Class<T> cls) {
		T activity = Robolectric.buildActivity(cls).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * getNextStartedActivity returns null when nothing was started, so a missing navigation fails
	 * here on getComponent() rather than at the name comparison.
	 */
	private static Intent next(Activity from, Class<?> expected) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void loginRightOpensMainWrongOrEmptyIsRefused() {
		DengLuActivity login = start(DengLuActivity.class);
		// With both fields empty, the refusal toast is read without idling, so it is raised on the
		// click itself.
		login.findViewById(R.id.tv_denglu).performClick();
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(R.id.et_username)).setText("80001");
		((EditText) login.findViewById(R.id.et_password)).setText("wrong");
		login.findViewById(R.id.tv_denglu).performClick();
		// The wrong-password answer is read only after idling, because it arrives through the
		// looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		// No activity may start after a refused login.
		assertNull(shadowOf(login).getNextStartedActivity());

		((EditText) login.findViewById(R.id.et_password)).setText("123456");
		login.findViewById(R.id.tv_denglu).performClick();
		next(login, MainActivity.class);
		// A successful login writes the user id and the doctor's name to CYT_USERINFO and the code
		// 1001 to PCODE in sp_name.
		SharedPreferences user = app.getSharedPreferences("CYT_USERINFO", 0);
		assertEquals("80001", user.getString("userinfo", ""));
		assertEquals("李建国", user.getString("DoctorName", ""));
		assertEquals("1001", app.getSharedPreferences("sp_name", 0).getString("PCODE", ""));

		// a wrong password is refused even while an earlier login's user is still stored
		login = start(DengLuActivity.class);
		((EditText) login.findViewById(R.id.et_username)).setText("80001");
		((EditText) login.findViewById(R.id.et_password)).setText("wrong");
		login.findViewById(R.id.tv_denglu).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void logoutClearsUserAndReturnsToLogin() {
		app.getSharedPreferences("CYT_USERINFO", 0).edit().putString("userinfo", "80001").putString("DoctorName", "李建国").commit();
		WoActivity wo = start(WoActivity.class);
		assertEquals("李建国", ((TextView) wo.findViewById(R.id.ib_username_img)).getText().toString());
		wo.findViewById(R.id.tv_tuichudenglu).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		next(wo, DengLuActivity.class);
		assertEquals("", app.getSharedPreferences("CYT_USERINFO", 0).getString("userinfo", ""));
	}
}
