package com.melvelin.guidetodeduce;

import android.widget.TextView;

/**
 * Caches the title and content views of one ResultAdapter row.
 */
public final class ResultViewHolder {
	final ResultAdapter owner;
	public ResultViewHolder(ResultAdapter this1) {
		super();
		owner=this1;
	}
	
	public TextView titleView;
	public TextView contentView;
}
