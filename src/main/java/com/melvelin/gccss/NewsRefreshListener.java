/*
 * On pull-to-refresh, reloads news in "resh" mode and broadcasts a "NumClear" intent unless the
 * app token is "9".
 */
package com.melvelin.gccss;

import android.content.Intent;

final class NewsRefreshListener implements ListRefreshCallback {
	final ZiXunActivity activity;
	
	NewsRefreshListener(ZiXunActivity act) {activity = act;}
	
	@Override
	public final void onRefresh() {
		activity.loadItems("resh");
		if(!activity.app.token.equals("9")){
			activity.sendBroadcast(new Intent("NumClear"));
		}
	}
}
