/*
 * Background task for AppListViewActivity. doInBackground hands the first parameter map to
 * activity.queryApps. onPostExecute closes the progress dialog on the main thread and refills
 * apps. A null or empty result removes the adapter and passes the list view to
 * AppUtils.setAdapter.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;

import com.melvelin.adapter.MenuNameAdapter;
import com.melvelin.gclass.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the user's sub-systems (GetAppName) and lists them
 */
final class LoadAppsTask extends AsyncTask<HashMap<String, Object>, Object, List<Map<String, String>>> {
	final AppListViewActivity activity;

	LoadAppsTask(AppListViewActivity act) {activity = act;}

	@Override
	protected final List<Map<String, String>> doInBackground(HashMap<String, Object>... params) {
		return activity.queryApps(params[0]);
	}

	@Override
	protected final void onPostExecute(List<Map<String, String>> result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		// Clearing apps first makes each load replace the previous rows instead of adding to them.
		activity.apps.clear();
		if (result != null && result.size() > 0) {
			activity.apps.addAll(result);
			activity.appListView.setAdapter(new MenuNameAdapter(activity, activity.apps));
		} else {
			activity.appListView.setAdapter(null);
			AppUtils.setAdapter(activity, activity.appListView);
		}
	}
}
