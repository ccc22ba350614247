package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of StairListAdapter, kept in the row's tag.
 */
final class StairHolder {
	final StairListAdapter adapter;
	TextView name;

	StairHolder(StairListAdapter adapter) {
		this.adapter = adapter;
	}
}
