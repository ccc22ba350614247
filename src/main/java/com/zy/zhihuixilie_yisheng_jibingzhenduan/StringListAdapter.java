/*
 * Adapter that shows a list of strings, inflating one zhihuixilie_item row per entry and putting
 * the string into its textView1.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

/**
 * 文本列表适配器
 */
public final class StringListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Holds the caller's list by reference, so changes made to it appear after
	 * notifyDataSetChanged. It must not be null, because getCount calls size on it directly.
	 */
	List<String> items;

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 * @param items
	 *            数据列表
	 */
	public StringListAdapter(Context ctx, List<String> items) {
		this.context = ctx;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is just the position, so click handlers can use the id as a list index.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are and only the text is reset. The TextView is looked
		// up again on every call because no holder is kept.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.zhihuixilie_item, null);
		}
		
		TextView textView = ((TextView) convertView.findViewById(R.id.textView1));
		textView.setText(items.get(position));
		return convertView;
	}
}
