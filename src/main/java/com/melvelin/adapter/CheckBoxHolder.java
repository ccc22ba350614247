package com.melvelin.adapter;

import android.widget.CheckBox;

/**
 * Row views of CheckListAdapter2, kept in the row's tag.
 */
final class CheckBoxHolder {
	final CheckListAdapter2 adapter;
	CheckBox checkBox;

	CheckBoxHolder(CheckListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
