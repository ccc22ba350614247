package com.melvelin.gccss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * News badges: "numchange" counts one more news item read in the "num" preference, which
 * NewsLoadTask reads; "NumClear" resets the count and hides the badges.
 */
final class NotifyNumReceiver extends BroadcastReceiver {
	final MainActivity activity;

	NotifyNumReceiver(MainActivity act) {
		activity = act;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		int num = 0;
		if (intent.getAction().equals("numchange")) {
			num = activity.userPrefs.getInt("num", 0) + 1;
		} else {
			activity.notifyText.setVisibility(View.GONE);
			activity.findNotifyText.setVisibility(View.GONE);
		}
		activity.userPrefs.edit().putInt("num", num).commit();
	}
}
