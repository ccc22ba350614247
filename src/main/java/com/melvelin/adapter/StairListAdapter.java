/*
 * Shows a list of strings one per row in list_stair_item, writing each string unchanged into
 * stair_item_name. Rows are reused through a StairHolder saved in the view's tag, so findViewById
 * runs only when a row is first inflated. A null list gives zero rows.
 */
package com.melvelin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

/**
 * list_stair_item 列表适配器， ViewHolder模式，提高加载效率
 */
public final class StairListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;// 布局加载器
	private List<String> items;// 数据源

	public StairListAdapter(Context con, List<String> list) {
		this.context = con;
		inflater = LayoutInflater.from(con);
		this.items = list;
	}

	@Override
	public final int getCount() {
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int position) {
		// Unlike getCount, this does not check for null; positions are expected from 0 to getCount
		// minus one.
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public final View getView(int position, View convertView, ViewGroup parent) {
		StairHolder holder = null;
		if (convertView == null) {
			holder = new StairHolder(this);

			convertView = inflater.inflate(R.layout.list_stair_item, null);// 加载布局

			holder.name = ((TextView) convertView
					.findViewById(R.id.stair_item_name));

			convertView.setTag(holder);
		} else {
			holder = (StairHolder) convertView.getTag();
		}

		// Text is set on every bind, including reuse, so a recycled row does not keep its earlier
		// string.
		holder.name.setText(items.get(position));

		return convertView;
	}

}
