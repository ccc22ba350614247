/*
 * Click handler that finishes the ZiXunActivity it was given, returning to the screen below.
 */
package com.melvelin.gccss;

import android.view.View;

/**
 * Closes the news page
 */
final class ZiXunBackClickListener implements View.OnClickListener {
	final ZiXunActivity activity;

	ZiXunBackClickListener(ZiXunActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
