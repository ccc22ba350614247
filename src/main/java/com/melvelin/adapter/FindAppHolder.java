package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of FindAppAdapter, kept in the row's tag.
 */
final class FindAppHolder {
	final FindAppAdapter adapter;
	TextView iconView;
	TextView nameView;
	TextView descView;
	TextView downloadView;
	String url;

	FindAppHolder(FindAppAdapter adapter) {
		this.adapter = adapter;
	}
}
