package com.melvelin.adapter;

import android.widget.Button;

/**
 * Row views of SymptomAdapter, kept in the row's tag.
 */
final class SymptomHolder {
	final SymptomAdapter adapter;
	Button button;

	SymptomHolder(SymptomAdapter adapter) {
		this.adapter = adapter;
	}
}
