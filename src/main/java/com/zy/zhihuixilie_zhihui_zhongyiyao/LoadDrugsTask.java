/*
 * Runs the drug lookup for ThirdActivity off the UI thread and then shows the result.
 * doInBackground queries the helper with the activity's symptom names and stores the list in
 * activity.items. onPostExecute then either binds that list to the activity's ListView or shows a
 * toast.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.StringListAdapter;

import java.util.HashMap;
import java.util.List;

final class LoadDrugsTask extends AsyncTask {
	
	final ThirdActivity activity;

	LoadDrugsTask(ThirdActivity thirdactivity) {
		activity = thirdactivity;
	}

	/**
	 * This runs on a worker thread, so it only writes activity.items and touches no views; the
	 * same list is also returned as the task result.
	 */
	protected final Object doInBackground(Object... params)
	{
		new HashMap<String, String>();
		activity.items = activity.helper.loadZhzyyNames(activity.qiGuanNames, 500);
		return activity.items;
	}
	protected final void onPostExecute(Object param)
	{
		super.onPostExecute((List<String>) param);
		// A null or empty result leaves the old adapter and the symptom names untouched and only
		// shows the toast, which suggests removing some symptoms.
		if(activity.items != null && activity.items.size() > 0)
		{
			// The query names are cleared only after a non-empty result has arrived, because the
			// query in doInBackground needs them.
			activity.qiGuanNames.clear();
			activity.adapter = new StringListAdapter(activity.context, activity.items);
			activity.listView.setAdapter(activity.adapter);
		}
		else
		{
			Toast.makeText(activity.context, "没有相关的药品,请删除几个症状试试...", Toast.LENGTH_SHORT).show();
		}
	}
}
