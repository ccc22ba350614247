/*
 * It only finishes AboutUSActivity, so the previous screen in the back stack shows again.
 */
package com.melvelin.gccss;

import android.view.View;

/**
 * Goes back to the settings page
 */
final class BackSetupClickListener implements View.OnClickListener {
	final AboutUSActivity activity;

	BackSetupClickListener(AboutUSActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
