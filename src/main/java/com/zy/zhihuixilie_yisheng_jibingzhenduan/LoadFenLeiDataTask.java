/*
 * Fetches the symptom names for the activity's qiGuanName on a background thread into
 * activity.names. Then, on the main thread, it dismisses the loading dialog and shows those names
 * through a new StringListAdapter.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

final class LoadFenLeiDataTask extends AsyncTask{
	final JiBingFenLeiActivity activity;
	LoadFenLeiDataTask(JiBingFenLeiActivity activity){
        super();
		this.activity = activity;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		activity.names = activity.helper.loadSymptomNamesByPart(activity.qiGuanName);
		return activity.names;
	}
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		activity.adapter = new StringListAdapter(activity.context, activity.names);
		activity.listView.setAdapter(activity.adapter);
	}
}
