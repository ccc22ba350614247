package com.melvelin.gccss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The server-configurable login (UserGLogin): wrong password refused, right one stores the user and opens the main screen; the server settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest extends AppTest {

	LoginActivity login(String name, String password) throws InterruptedException {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.nameEdit.setText(name);
		a.passwordEdit.setText(password);
		a.findViewById(R.id.btnLogin).performClick();
		// the call runs on its own thread and answers through LoginHandler
		for (int i = 0; i < 50 && a.loadingDialog.isShowing(); i++) {
			Thread.sleep(100);
			idle();
		}
		return a;
	}

	@Test
	public void wrongThenRight() throws Exception {
		login("lina", "000000");
		assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());
		LoginActivity a = login("lina", "654321");
		assertEquals("10002", app.getStoredUserId());
		Intent main = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("lina", app.getSharedPreferences("data", 0).getString("saveName", null));
	}

	@Test
	public void serverSettingsSaved() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.btnCongig).performClick();
		// the stand-in's service, spelt otherwise than the code's own address
		String address = "http://" + System.getProperty("server.host") + "/cdss_common/iosservice.asmx";
		LoginActivity.nameInput.setText(address);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(address, app.getSharedPreferences("data", 0).getString("serverUrl", null));
		assertEquals(address, a.sessionKey);
		// opened again, the screen logs in at the saved address
		a = login("lina", "654321");
		assertEquals(address, a.sessionKey);
		assertEquals("10002", app.getStoredUserId());
	}
}
