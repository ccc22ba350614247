package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.os.AsyncTask;

import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.ExpandListAdapter;

import java.util.List;

final class LoadExpandDataTask extends AsyncTask {

	final ZhongYiYaoExpandActivity activity;

	LoadExpandDataTask(ZhongYiYaoExpandActivity zhongyiyaoexpandactivity) {
		activity = zhongyiyaoexpandactivity;
	}

	/**
	 * loadZhzyyParts runs off the UI thread. Its result is kept on activity.childItems, which
	 * onPostExecute uses for the adapter.
	 */
	protected final Object doInBackground(Object aobj[]) {
		activity.childItems = activity.helper.loadZhzyyParts();
		return activity.childItems;
	}

	protected final void onPostExecute(Object obj) {
		super.onPostExecute((List) obj);
		// Each run replaces the adapter with a new one over the current childItems.
		activity.adapter = new ExpandListAdapter(activity,
				activity.childItems);
		activity.expandList.setAdapter(activity.adapter);
	}
}
