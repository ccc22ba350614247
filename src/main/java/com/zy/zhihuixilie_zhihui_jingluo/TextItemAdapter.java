/*
 * BaseAdapter that shows a list of ResultItem as single text rows, each displaying the item's
 * pageName. It keeps a reference to the caller's list rather than a copy, so counts and rows
 * follow that list. Item ids are simply positions.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class TextItemAdapter extends BaseAdapter {
	Context context;
	List<ResultItem> items;// 数据源

	public TextItemAdapter(Context ctx, List<ResultItem> mitems) {
		this.context = ctx;
		this.items = mitems;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// The id equals the position, so click handlers can use it directly as an index into
		// items.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// 复用
		if (paramView == null) {
			paramView = LayoutInflater.from(this.context).inflate(
					R.layout.zhihuixilie_item, null);
		}
		((TextView) paramView.findViewById(R.id.textView1)).setText(this.items
				.get(paramInt).pageName);
		return paramView;
	}

}
