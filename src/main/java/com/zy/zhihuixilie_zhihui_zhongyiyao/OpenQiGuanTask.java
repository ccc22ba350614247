/*
 * Loads the symptom names for one group in the background. When more than one name comes back, it
 * opens SecondActivity with the group name under "QiGuanName" and the names under "list".
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

final class OpenQiGuanTask extends AsyncTask {

	final ZhongYiYaoExpandActivity activity;
	private final String groupName;

	OpenQiGuanTask(ZhongYiYaoExpandActivity zhongyiyaoexpandactivity, String s) {
		activity = zhongyiyaoexpandactivity;
		groupName = s;
	}

	/**
	 * loadZhzyySymptoms runs off the UI thread, and its result is kept on activity.groupNames.
	 */
	protected final Object doInBackground(Object aobj[]) {
		activity.groupNames = activity.helper.loadZhzyySymptoms(groupName);
		return activity.groupNames;
	}

	protected final void onPostExecute(Object obj) {
		super.onPostExecute((List) obj);
		// A null, empty or single-entry result opens nothing; for example, one name gives size 1,
		// so no screen is started.
		if (activity.groupNames != null && activity.groupNames.size() > 1) {
			Intent intent = new Intent(activity.context,
					SecondActivity.class);
			intent.putExtra("QiGuanName", groupName);
			intent.putStringArrayListExtra("list",
					(ArrayList) activity.groupNames);
			activity.startActivity(intent);
		}
	}
}
