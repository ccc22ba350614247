package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of ActiveListAdapter2, kept in the row's tag.
 */
final class ActiveListHolder {
	final ActiveListAdapter2 adapter;
	TextView iconView;
	TextView nameView;
	TextView dateView;

	ActiveListHolder(ActiveListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
