/*
 * Fills the ZhaoYaoJianJieActivity result list in two steps: the background step stores the query
 * result in activity.items, then the UI-thread step binds it through a TuidaoResultAdapter or
 * shows a toast.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.os.AsyncTask;

import com.melvelin.knowledgemining.ToastUtil;

import java.util.List;

/**
 * Runs dbHelper.searchPagesByClass over activity.names away from the UI thread, then shows the results.
 */
final class InferenceTask extends AsyncTask {

	final ZhaoYaoJianJieActivity activity;

	@Override
	protected final Object doInBackground(Object aobj[]) {

		activity.items = activity.dbHelper.searchPagesByClass(null, activity.names, 1, 20);
		return activity.items;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		super.onPostExecute((List) obj);
		// A null or empty list keeps the old adapter; the dialog is dismissed on both branches, so
		// loadingDialog must exist before execute.
		if (activity.items != null && activity.items.size() > 0) {
			activity.adapter = new TuidaoResultAdapter(activity.context,activity.items);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.showToast(activity.context, "推导结果为空！删除几个症状在试！");
		}
		activity.loadingDialog.dismiss();
	}

	InferenceTask(ZhaoYaoJianJieActivity zhaoyaojianjieactivity) {
		super();
		activity = zhaoyaojianjieactivity;
	}
}
