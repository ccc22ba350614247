/*
 * Fills JL_ZiZhenActivity.tabItems from navHelper.loadZhjlParts on a worker thread. On the UI
 * thread it then dismisses the loading dialog and binds a new ExpandableGroupAdapter, kept in
 * diagnosisPanel.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.os.AsyncTask;

import com.zy.zhihuixilie_yisheng_jibingzhenduan.ExpandableGroupAdapter;

import java.util.List;

final class GroupLoadTask extends AsyncTask {
	final JL_ZiZhenActivity activity;

	GroupLoadTask(JL_ZiZhenActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(final Object... params) {
		activity.tabItems = activity.navHelper.loadZhjlParts();
		return activity.tabItems;
	}

	protected final void onPostExecute(final Object data) {
		super.onPostExecute((List) data);
		activity.loadingDialog.dismiss();
		// ZiZhenGroupClickListener uses diagnosisPanel, and ZiZhenChildClickListener indexes
		// tabItems by the same positions this adapter shows.
		activity.diagnosisPanel = new ExpandableGroupAdapter(activity.context, activity.tabItems);
		activity.expandList.setAdapter(activity.diagnosisPanel);
	}
}
