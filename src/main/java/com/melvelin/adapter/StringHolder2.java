package com.melvelin.adapter;

import android.widget.Button;

/**
 * Row views of StringListAdapter2, kept in the row's tag.
 */
final class StringHolder2 {
	final StringListAdapter2 adapter;
	Button button;

	StringHolder2(StringListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
