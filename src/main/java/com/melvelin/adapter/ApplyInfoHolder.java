package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of ApplyInfoAdapter, kept in the row's tag.
 */
final class ApplyInfoHolder {
	final ApplyInfoAdapter adapter;
	TextView name;
	TextView flag;
	TextView date;

	ApplyInfoHolder(ApplyInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
