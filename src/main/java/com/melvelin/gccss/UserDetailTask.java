/*
 * Background task whose doInBackground passes the first parameter map to
 * LoginActivity.getUserDetail. A JSONException is printed and yields null. The class defines no
 * onPostExecute, so it does nothing on the main thread.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;

import com.melvelin.gclass.UserDetail;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Loads the logged-in user's details (GetGUserDetail) into MyApplication
 */
final class UserDetailTask extends AsyncTask<HashMap<String, Object>, Object, UserDetail> {
	final LoginActivity activity;

	UserDetailTask(LoginActivity act) {activity = act;}

	@Override
	protected final UserDetail doInBackground(HashMap<String, Object>... params) {
		try {
			return LoginActivity.getUserDetail(activity, params[0]);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
