/*
 * Dialog click listener that ignores the click; the stored activity is never read.
 */
package com.melvelin.medicinebook;

import android.content.DialogInterface;

/**
 * NoOpClickListener
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
	final ClassifyAndPageActivity activity;

	NoOpClickListener(ClassifyAndPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

	}
}
