/*
 * Dialog button handler that only dismisses the dialog, leaving the search history untouched.
 */
package com.melvelin.gccss;

import android.content.DialogInterface;

/**
 * Keeps the search history
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final SearchActivity activity;

	CancelClickListener(SearchActivity act) {activity = act;}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
