/*
 * Starts a symptom search on JL_ZiZhenActivity: it shows a new loading dialog, empties
 * pendingItems and runs SearchTask, which dismisses that dialog when it finishes.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.view.View;

import com.melvelin.gclass.DialogUtils;

import java.util.HashMap;

final class SearchClickListener implements View.OnClickListener {
	final JL_ZiZhenActivity activity;

	SearchClickListener(JL_ZiZhenActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		activity.loadingDialog = DialogUtils.createLoadingDialog(activity.context, "请稍后...");
		activity.loadingDialog.show();
		activity.pendingItems.clear();
		// The empty map is only the task argument, and SearchTask's doInBackground does not read
		// it.
		final HashMap<String, Object> params = new HashMap<String, Object>();
		SearchTask searchTask = new SearchTask(this);
		searchTask.execute(new HashMap[]{params});
	}
}
