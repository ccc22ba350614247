/*
 * Finishing the activity returns the user to the screen beneath it in the back stack.
 */
package com.melvelin.gccss;

import android.view.View;

/**
 * Closes the book list
 */
final class BackClickListener2 implements View.OnClickListener {
	final BuyAppListActivity activity;

	BackClickListener2(BuyAppListActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
