package com.melvelin.medicinetools;

import android.view.View;

import com.melvelin.gclass.AppUtils;

/**
 * Share button of the tool page: opens the app's share dialog.
 */
final class ShareClickListener implements View.OnClickListener {
	final ToolDetailActivity activity;
	ShareClickListener(ToolDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		// Cancels any running slide or fade on the menu, as the collect button does.
		activity.menuLayout.clearAnimation();
		AppUtils.shareApp(activity);
	}
}
