package com.melvelin.medicinebook;

import android.view.View;

/**
 * "Go to read" on the book intro: closes the intro and returns to the book.
 */
final class BookReadClickListener implements View.OnClickListener {
	final AppBookInfo activity;

	BookReadClickListener(AppBookInfo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
