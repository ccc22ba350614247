/*
 * Handles a list item tap. With no network it shows a toast and stops. Otherwise it shows a
 * loading dialog, empties pageResults, and starts LoadDrugPagesTask for the tapped position; that
 * task dismisses the dialog when it finishes.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

final class SearchItemClickListener implements
		AdapterView.OnItemClickListener {
	final tabhostItem3Activity activity;

	SearchItemClickListener(tabhostItem3Activity paramtabhostItem3Activity) {
		this.activity = paramtabhostItem3Activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		if (!SoapClient.isNetworkAvailable(this.activity.context)) {
			Toast.makeText(this.activity.context, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			this.activity.loadingDialog = DialogUtils
					.createLoadingDialog(this.activity.context, "加载中...");
			this.activity.loadingDialog.show();
			// This clearing is needed because the task appends to pageResults and uses its size to
			// decide which screen to open.
			this.activity.pageResults.clear();
			new LoadDrugPagesTask(this, paramInt)
					.execute(new HashMap[0]);
		}
	}
}
