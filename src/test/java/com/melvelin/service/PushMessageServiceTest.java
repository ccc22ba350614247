/*
 * Starts PushMessageService under Robolectric and waits for the notification it posts. It then
 * checks the notification's title, its text and the activity that its content intent starts. The
 * wait polls the notification manager's shadow.
 */
package com.melvelin.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melvelin.gccss.StartActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A message on the server becomes a notification that opens the app's start screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest extends AppTest {

	@Test
	public void serverMessageBecomesNotificationOpeningStart() throws Exception {
		// the service's thread asks GetSendMessage as soon as it is created
		PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Polls at most 100 times, sleeping 100 ms each round, about ten seconds in all, and stops
		// as soon as one notification is held; each round idles so work posted to the main thread
		// can run.
		for (int n = 0; n < 100 && shadowOf(manager).size() == 0; n++) {
			Thread.sleep(100);
			idle();
		}
		// The service is destroyed before the assertions, so this runs even when a check below
		// fails.
		service.onDestroy();
		// If the loop timed out with nothing posted, get(0) throws and the test fails here.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
		assertEquals("健康提醒：换季时节注意防寒保暖，预防流行性感冒。", shadowOf(notification).getContentText());
		// The saved intent of the pending intent names the component a tap on the notification
		// would start.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
	}
}
