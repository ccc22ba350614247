package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of NameListAdapter, kept in the row's tag.
 */
final class NameHolder {
	final NameListAdapter adapter;
	TextView name;

	NameHolder(NameListAdapter adapter) {
		this.adapter = adapter;
	}
}
