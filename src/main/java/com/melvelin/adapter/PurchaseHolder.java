package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of PurchaseListAdapter, kept in the row's tag.
 */
final class PurchaseHolder {
	final PurchaseListAdapter adapter;
	TextView iconView;
	TextView nameView;
	TextView statusView;

	PurchaseHolder(PurchaseListAdapter adapter) {
		this.adapter = adapter;
	}
}
