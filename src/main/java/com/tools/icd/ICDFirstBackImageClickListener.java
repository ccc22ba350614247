/*
 * Same action as the text back button: a tap on any view finishes the ICDFirstActivity this
 * listener holds.
 */
package com.tools.icd;

import android.view.View;

// 返回图标: closes the screen
final class ICDFirstBackImageClickListener implements View.OnClickListener {
	final ICDFirstActivity activity;

	ICDFirstBackImageClickListener(ICDFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
