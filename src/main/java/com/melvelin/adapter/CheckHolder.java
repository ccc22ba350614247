package com.melvelin.adapter;

import android.widget.CheckBox;

/**
 * Row views of CheckListAdapter, kept in the row's tag.
 */
final class CheckHolder {
	final CheckListAdapter adapter;
	CheckBox checkBox;

	CheckHolder(CheckListAdapter adapter) {
		this.adapter = adapter;
	}
}
