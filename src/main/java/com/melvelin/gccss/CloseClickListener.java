/*
 * Click handler that ends the AdverPictureActivity it was built with, so that screen leaves the
 * back stack.
 */
package com.melvelin.gccss;

import android.view.View;

/**
 * Closes the advert
 */
final class CloseClickListener implements View.OnClickListener {
	final AdverPictureActivity activity;

	CloseClickListener(AdverPictureActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
