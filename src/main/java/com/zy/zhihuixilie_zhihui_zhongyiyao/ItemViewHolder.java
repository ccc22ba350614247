/*
 * View-holder tag that caches the label TextView of one selected-symptom grid cell.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.widget.TextView;

public final class ItemViewHolder {

	final SelectedItemAdapter adapter;
	public TextView label;

	public ItemViewHolder(SelectedItemAdapter itemadapter) {
		adapter = itemadapter;
	}
}
