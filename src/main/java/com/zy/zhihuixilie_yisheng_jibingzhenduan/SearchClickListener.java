/*
 * Starts a symptom search by showing a loading dialog, which SearchTask dismisses when it
 * finishes, and then running a new SearchTask that reaches the activity through this listener.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

import com.melvelin.gclass.DialogUtils;

import java.util.HashMap;

final class SearchClickListener implements View.OnClickListener
{
	final Demo activity;

	SearchClickListener(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public void onClick(View v)
	{
		activity.loadingDialog = DialogUtils.createLoadingDialog(activity.context, "请稍后...");
		activity.loadingDialog.show();// 显示loading数据
		HashMap<String, String> map = new HashMap<String, String>();

		SearchTask task = new SearchTask(this, v);
		task.execute(map);
	}
}
