/*
 * Opens a search result when its row is tapped: shows a loading dialog, kept in
 * activity.loadingDialog, then starts ResultPageLoadTask with the pageId of the activity.items
 * entry at the tapped position.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;
import android.widget.AdapterView;

import com.melvelin.gclass.DialogUtils;

final class ResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ZhaoYaoJianJieActivity activity;

	ResultItemClickListener(ZhaoYaoJianJieActivity zhaoyaojianjieactivity) {
		super();
		activity = zhaoyaojianjieactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		activity.loadingDialog = DialogUtils.createLoadingDialog(activity, "加载中...");
		activity.loadingDialog.show();
		// The position indexes activity.items, the same list InferenceTask gave the adapter.
		new ResultPageLoadTask(activity, activity.items.get(i).pageId).execute();
	}
}
