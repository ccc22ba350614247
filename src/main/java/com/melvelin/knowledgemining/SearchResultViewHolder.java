/*
 * Holds the title and content views of one search result row, plus the adapter that created it.
 */
package com.melvelin.knowledgemining;

import android.widget.TextView;

public final class SearchResultViewHolder {
	
	public TextView titleView;
	
	public TextView contentView;
	
	final SearchResultAdapter adapter;

	public SearchResultViewHolder(SearchResultAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
}
