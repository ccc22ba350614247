/*
 * Holds the ICDFourthActivity it was built with and finishes that activity on any click, whichever
 * view is tapped.
 */
package com.tools.icd;

import android.view.View;

// 返回: closes the screen
final class ICDFourthBackClickListener implements View.OnClickListener {
	final ICDFourthActivity activity;

	ICDFourthBackClickListener(ICDFourthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
