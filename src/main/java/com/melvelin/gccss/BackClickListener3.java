/*
 * Finishing the discover activity removes it from the back stack and shows the previous screen.
 */
package com.melvelin.gccss;

import android.view.View;

/**
 * Closes the discover page
 */
final class BackClickListener3 implements View.OnClickListener {
	final FindActivity activity;

	BackClickListener3(FindActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
