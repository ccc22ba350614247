/*
 * Shows deduction results as rows with the page name as title and the item's HTML text, rendered
 * through Html.fromHtml, below it. Rows are recycled with a ResultViewHolder kept in the view tag,
 * so views are looked up only on first inflation.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public final class ResultAdapter extends BaseAdapter {
	private List<ResultItem> items=new ArrayList<ResultItem>();
	private LayoutInflater inflater;
	public ResultAdapter(Context context, List<ResultItem> items) {
		// The list is held by reference, and TuiDaoTwoFragment appends later pages to this same
		// list before calling notifyDataSetChanged.
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		
		ResultViewHolder viewHolder =null;
		if (convertView==null) {
			viewHolder = new ResultViewHolder(this);
			convertView = inflater.inflate(R.layout.item_tuidao_result, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_pageName);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_Zztz);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ResultViewHolder) convertView.getTag();
		}
		ResultItem item = items.get(position);
		viewHolder.titleView.setText(item.pageName);
		// htmlText is parsed as markup on every bind, so tags in it appear as formatting rather
		// than as literal text.
		viewHolder.contentView.setText(Html.fromHtml(item.htmlText));
		return convertView;
	}
}
