package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of MenuNameAdapter, kept in the row's tag.
 */
final class NameHolder2 {
	final MenuNameAdapter adapter;
	TextView nameView;

	NameHolder2(MenuNameAdapter adapter) {
		this.adapter = adapter;
	}
}
