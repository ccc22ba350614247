/*
 * Caches the title and tick views of one RangeAdapter row so they are found only once per inflated
 * view.
 */
package com.melvelin.guidetodeduce;

import android.widget.ImageView;
import android.widget.TextView;

public final class RangeViewHolder {
	final RangeAdapter owner;
	public RangeViewHolder(RangeAdapter this1) {
		super();
		owner=this1;
	}
	public TextView titleView;
	public ImageView selectView;
}
