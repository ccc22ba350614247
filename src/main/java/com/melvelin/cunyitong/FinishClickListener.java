/*
 * Click handler that closes the doctor profile screen by finishing its activity, whichever view
 * was clicked.
 */
package com.melvelin.cunyitong;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final YiShiJianJieActivity activity;

	FinishClickListener(YiShiJianJieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
