package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of ActiveListAdapter, kept in the row's tag.
 */
final class ActiveHolder {
	final ActiveListAdapter adapter;
	TextView iconView;
	TextView nameView;
	TextView dateView;

	ActiveHolder(ActiveListAdapter adapter) {
		this.adapter = adapter;
	}
}
