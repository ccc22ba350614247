package com.melvelin.gccss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the login page once a login has been made ("logined")
 */
final class NewLoginReceiver extends BroadcastReceiver {
	final LoginNewActivity activity;

	NewLoginReceiver(LoginNewActivity act) {activity = act;}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
