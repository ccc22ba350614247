/*
 * Holds a row's title TextView so SymptomAdapter.getView can reuse a recycled row through its tag.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.widget.TextView;

public final class SymptomViewHolder {
	final SymptomAdapter adapter;
	public TextView titleView;

	public SymptomViewHolder(SymptomAdapter adapter) {
		this.adapter = adapter;
	}
}
