package com.melvelin.gccss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the login screen once a login has been made elsewhere
 */
final class LoginReceiver extends BroadcastReceiver {
	final LoginActivity activity;

	LoginReceiver(LoginActivity act) {activity = act;}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
