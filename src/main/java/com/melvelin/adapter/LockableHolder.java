package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of LockableListAdapter, kept in the row's tag.
 */
final class LockableHolder {
	final LockableListAdapter adapter;
	TextView text;
	TextView image;

	LockableHolder(LockableListAdapter adapter) {
		this.adapter = adapter;
	}
}
