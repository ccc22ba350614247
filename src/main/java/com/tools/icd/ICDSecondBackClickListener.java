/*
 * Holds the ICDSecondActivity it was built with and finishes that activity on any click, whichever
 * view is tapped.
 */
package com.tools.icd;

import android.view.View;

// 返回: closes the screen
final class ICDSecondBackClickListener implements View.OnClickListener {
	final ICDSecondActivity activity;

	ICDSecondBackClickListener(ICDSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
