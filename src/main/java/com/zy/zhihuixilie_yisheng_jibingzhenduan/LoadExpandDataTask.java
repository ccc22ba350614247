/*
 * Loads the group data through the activity's tphyHelper on a background thread into
 * activity.items. Then, on the main thread, it dismisses the loading dialog and binds a new
 * ExpandableGroupAdapter to the activity's list.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

final class LoadExpandDataTask extends AsyncTask{
	final JiBingExpandActivity activity;
	LoadExpandDataTask(JiBingExpandActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		activity.items = activity.tphyHelper.loadTuidaoParts();
		return activity.items;
	}
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		activity.adapter = new ExpandableGroupAdapter(activity, activity.items);
		activity.listView.setAdapter(activity.adapter);
	}
}
