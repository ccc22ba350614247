/*
 * Tests SetUpActivity, the settings tab, in its logged-in and logged-out layouts. With myuid and
 * uname in userInfo, it shows loginInfo and the name. Confirming logout empties the stored user
 * and the shareCount preferences, opens DengLuActivity and finishes the screen. Without a user it
 * shows noLoginInfo. There the Sina button fails to sign in with a toast, tv_login opens
 * LoginNewActivity, and sharing the app shows the 分享失败 toast.
 */
package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvelin.cunyitong.DengLuActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 设置 tab: shows the user, platform sign-in and sharing fail here, and logout clears the user and returns to login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

	@Test
	public void showsUserAndLogsOut() {
		app.getSharedPreferences("userInfo", 0).edit().putString("myuid", "10001").putString("uname", "zhangwei").commit();
		// A share count is seeded so the logout can be seen to clear the whole shareCount file,
		// not only the user.
		app.getSharedPreferences("shareCount", 0).edit().putInt("sharecount", 2).commit();
		SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.loginInfo).getVisibility());
		assertEquals("zhangwei", ((TextView) a.findViewById(R.id.loginName)).getText().toString());

		a.findViewById(R.id.ccssBackLogin).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("", app.getStoredUserId());
		assertTrue(app.getSharedPreferences("shareCount", 0).getAll().isEmpty());
		assertEquals(DengLuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void platformLoginFailsAndLoginOpensAccountLogin() {
		SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.noLoginInfo).getVisibility());
		// The Sina button must have its image before it is clicked.
		assertNotNull(((ImageButton) a.findViewById(R.id.btn_SINA)).getDrawable());
		a.findViewById(R.id.btn_SINA).performClick();
		idle();
		assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.tv_login).performClick();
		assertEquals(LoginNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareAppReportsNothingShared() {
		SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
		a.findViewById(R.id.faxian_yingyong).performClick();
		// No idling is needed: the failure toast is raised on the click itself.
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}
}
