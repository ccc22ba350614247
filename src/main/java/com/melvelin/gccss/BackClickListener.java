/*
 * Closes the owning ZiXunActivity when its back button is clicked, by calling finish on it.
 */
package com.melvelin.gccss;

import android.view.View;

/**
 * Handle clicks on 'back' button
 */
final class BackClickListener implements View.OnClickListener {
	final ZiXunActivity activity;
	
	BackClickListener(ZiXunActivity act) {activity = act;}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
