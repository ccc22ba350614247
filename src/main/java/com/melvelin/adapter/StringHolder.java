package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of StringListAdapter, kept in the row's tag.
 */
final class StringHolder {
	final StringListAdapter adapter;
	TextView text;

	StringHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}
}
