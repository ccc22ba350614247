/*
 * Fills JingLuoExpandActivity.childItems from navHelper.loadZhjlParts on a worker thread. On the
 * UI thread it then dismisses the loading dialog and binds a new ExpandableGroupAdapter over that
 * list, kept in activity.helper.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.os.AsyncTask;

import com.zy.zhihuixilie_yisheng_jibingzhenduan.ExpandableGroupAdapter;

import java.util.List;

final class ExpandDataLoadTask extends AsyncTask {
	final JingLuoExpandActivity activity;

	ExpandDataLoadTask(JingLuoExpandActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(final Object... params) {
		activity.childItems = activity.navHelper.loadZhjlParts();
		return activity.childItems;
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute((List) result);
		activity.loadingDialog.dismiss();
		// helper exists only from here on, and ExpandGroupClickListener calls
		// notifyDataSetInvalidated on it.
		activity.helper = new ExpandableGroupAdapter(activity, activity.childItems);
		activity.expandList.setAdapter(activity.helper);
	}
}
