/*
 * Routes start-screen messages by their what value. 1000 enters the main screen only while
 * isFirstRun is set, and 1001 loads the start advertisement. 1002 clears isFirstRun and replaces
 * the start screen with startAdvPicActivity, passing configHelper along, so a 1000 arriving
 * afterwards does nothing.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Handles navigation messages of the start screen
 */
final class StartHandler extends Handler {

	final StartActivity activity;
	
	StartHandler(StartActivity act) {activity = act;}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:// 进入主界面
			if (activity.isFirstRun)
				activity.enterMain();
			break;
		case 1001:
			activity.loadStartAdvertisement();
			break;
		case 1002:
				activity.isFirstRun = false;
				Intent intent = new Intent(activity, startAdvPicActivity.class);
				intent.putExtra("startAdvertiseInfo", activity.configHelper);
				activity.startActivity(intent);
				activity.finish();
			break;
		}
		super.handleMessage(msg);
	}
}
