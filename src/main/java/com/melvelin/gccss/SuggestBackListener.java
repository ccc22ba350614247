/*
 * Click handler that finishes the SuggestActivity it was given, returning to the screen below.
 */
package com.melvelin.gccss;

import android.view.View;

/**
 * Closes the feedback page
 */
final class SuggestBackListener implements View.OnClickListener {
	final SuggestActivity activity;

	SuggestBackListener(SuggestActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
