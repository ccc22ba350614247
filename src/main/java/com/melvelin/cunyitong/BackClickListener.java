/*
 * Closes the YuYueXiangQingActivity it was given by calling finish when the view it is set on is
 * clicked.
 */
package com.melvelin.cunyitong;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final YuYueXiangQingActivity activity;
	BackClickListener(YuYueXiangQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
