package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of DeduceMenuAdapter, kept in the row's tag.
 */
final class DeduceMenuHolder {
	final DeduceMenuAdapter adapter;
	TextView nameView;

	DeduceMenuHolder(DeduceMenuAdapter adapter) {
		this.adapter = adapter;
	}
}
