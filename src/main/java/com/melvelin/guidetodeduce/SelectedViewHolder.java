package com.melvelin.guidetodeduce;

import android.widget.TextView;

/**
 * Caches the label of a selected-symptom row so recycled rows skip findViewById.
 */
public final class SelectedViewHolder {
	final SelectedItemAdapter owner;
	
	public SelectedViewHolder(SelectedItemAdapter this1) {
		super();
		owner=this1;
	}
	public TextView label;
}
