/*
 * Background task for DeduceActivity. doInBackground hands the first parameter map to
 * activity.requestMainMenu. onPostExecute closes the progress dialog on the main thread and
 * refills menuItems. A null or empty result removes the adapter and passes the list view to
 * AppUtils.setAdapter.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;

import com.melvelin.adapter.DeduceMenuAdapter;
import com.melvelin.gclass.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the app's main menu (GetMainMenuNoLogin) and lists it
 */
final class FetchMenuTask extends AsyncTask<HashMap<String, Object>, Object, List<Map<String, String>>> {
	final DeduceActivity activity;

	FetchMenuTask(DeduceActivity act) {activity = act;}

	@Override
	protected final List<Map<String, String>> doInBackground(HashMap<String, Object>... params) {
		return activity.requestMainMenu(params[0]);
	}

	@Override
	protected final void onPostExecute(List<Map<String, String>> result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		// Clearing first means a reload replaces the old menu rows rather than appending to them.
		activity.menuItems.clear();
		if (result != null && result.size() > 0) {
			activity.menuItems.addAll(result);
			activity.listView.setAdapter(new DeduceMenuAdapter(activity, activity.menuItems));
		} else {
			activity.listView.setAdapter(null);
			AppUtils.setAdapter(activity, activity.listView);
		}
	}
}
