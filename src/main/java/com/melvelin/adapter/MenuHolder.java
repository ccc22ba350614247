package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of MenuListAdapter, kept in the row's tag.
 */
final class MenuHolder {
	final MenuListAdapter adapter;
	TextView iconView;
	TextView nameView;
	TextView dateView;

	MenuHolder(MenuListAdapter adapter) {
		this.adapter = adapter;
	}
}
