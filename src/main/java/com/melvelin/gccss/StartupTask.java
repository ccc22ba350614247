package com.melvelin.gccss;

import android.os.AsyncTask;

import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

/**
 * Start-up work off the main thread: registers the stored user as an active user.
 */
final class StartupTask extends AsyncTask<Object, Object, Object> {
	final MainActivity activity;

	StartupTask(MainActivity act) {
		activity = act;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String userId = activity.app.getStoredUserId();
		// with no stored user there is nobody to register
		if (userId.equals("")) {
			return null;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userId);
		return SoapClient.callSoap("InsertActiveUser", map, activity, activity.app.getIosServiceUrl());
	}
}
