/*
 * Background task for ApplyListActivity. doInBackground hands the first parameter map to
 * activity.requestAllMenu. onPostExecute then runs on the main thread: it closes the progress
 * dialog and rebuilds applyItems and the list. A null or empty result removes the adapter and
 * passes the list view to AppUtils.setAdapter.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;

import com.melvelin.adapter.PurchaseListAdapter;
import com.melvelin.gclass.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the menus on offer (GetAllMenu) and lists them with their bought state
 */
final class FetchApplyTask extends AsyncTask<HashMap<String, Object>, Object, List<Map<String, String>>> {
	final ApplyListActivity activity;

	FetchApplyTask(ApplyListActivity act) {activity = act;}

	@Override
	protected final List<Map<String, String>> doInBackground(HashMap<String, Object>... params) {
		return activity.requestAllMenu(params[0]);
	}

	@Override
	protected final void onPostExecute(List<Map<String, String>> result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		// applyItems is cleared first, so a repeated fetch replaces the earlier rows instead of
		// adding to them.
		activity.applyItems.clear();
		if (result != null && result.size() > 0) {
			activity.applyItems.addAll(result);
			activity.applyList.setAdapter(new PurchaseListAdapter(activity, activity.applyItems));
		} else {
			activity.applyList.setAdapter(null);
			AppUtils.setAdapter(activity, activity.applyList);
		}
	}
}
