/*
 * Text watcher for SearchActivity's search box. Only the after-change callback acts; the before
 * and during callbacks do nothing.
 */
package com.melvelin.gccss;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Emptying the search box brings back the hot words and history tabs
 */
final class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity act) {activity = act;}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Only a fully empty box restores the views; typing leaves them as they are, so views
		// hidden by a search stay hidden until the box is cleared.
		if (s.length() == 0) {
			activity.tabHost.setVisibility(View.VISIBLE);
			activity.historyList.setVisibility(View.VISIBLE);
			activity.hotLayout.setVisibility(View.VISIBLE);
		}
	}
}
