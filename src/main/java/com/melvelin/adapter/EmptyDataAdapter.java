/*
 * Fills a list view with a single centered, gray placeholder row showing text, which subclasses
 * may replace. getCount is fixed at 1 and getItem returns null, so the row carries no data item.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 展示无内容的列表
 * 
 */
public class EmptyDataAdapter extends BaseAdapter {

	private Context context;
	private ListView listView;
	// 提示文字，子类可换
	protected String text = "暂无数据";

	public EmptyDataAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	@Override
	public final int getCount() {
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int arg0, View convertView, ViewGroup parent) {
		// A new TextView is built on each call and convertView is ignored; its height is taken
		// from listView at bind time so the row matches the list's current height.
		TextView itemTextView = new TextView(context);
		itemTextView.setText(text);
		itemTextView.setGravity(Gravity.CENTER);
		itemTextView.setTextColor(Color.rgb(178, 178, 178));
		// 填充整个列表
		itemTextView.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, listView.getHeight()));
		itemTextView.setFocusable(true);
		return itemTextView;
	}

}
