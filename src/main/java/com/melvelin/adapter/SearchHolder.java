package com.melvelin.adapter;

import android.widget.Button;

/**
 * Row views of SearchButtonAdapter, kept in the row's tag.
 */
final class SearchHolder {
	final SearchButtonAdapter adapter;
	Button button;

	SearchHolder(SearchButtonAdapter adapter) {
		this.adapter = adapter;
	}
}
