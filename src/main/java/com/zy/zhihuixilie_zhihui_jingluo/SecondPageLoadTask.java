/*
 * Loads one group's symptom names from navHelper.loadZhjlSymptoms into
 * JingLuoExpandActivity.groupNames on a worker thread. It then dismisses the loading dialog and
 * opens JingLuoSecond with the group name and that list.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class SecondPageLoadTask extends AsyncTask {
	final JingLuoExpandActivity activity;
	private final String groupName;

	SecondPageLoadTask(JingLuoExpandActivity activity, String groupName) {
		super();
		this.activity = activity;
		this.groupName = groupName;
	}

	protected final Object doInBackground(final Object... params) {
		new HashMap<String, Object>();
		activity.groupNames = activity.navHelper.loadZhjlSymptoms(groupName);
		return activity.groupNames;
	}

	protected final void onPostExecute(Object subGroups) {
		super.onPostExecute((List) subGroups);
		activity.loadingDialog.dismiss();
		// Zero or one returned names open nothing, so the user stays on the current screen with no
		// message.
		if (activity.groupNames != null && activity.groupNames.size() > 1) {
			Intent intent = new Intent(activity.context, JingLuoSecond.class);
			intent.putExtra("QiGuanName", groupName);
			intent.putStringArrayListExtra("list", (ArrayList) activity.groupNames);
			activity.startActivity(intent);
		}
	}
}
