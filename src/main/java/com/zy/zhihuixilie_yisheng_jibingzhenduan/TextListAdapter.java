/*
 * Shows a list of strings, one per row, on the textView1 view of the zhihuixilie_item layout.
 * Positions serve as item ids, and a row handed back as convertView is reused instead of being
 * inflated again.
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

public final class TextListAdapter extends BaseAdapter {
	List<String> items;
	Context context;
	public TextListAdapter(Context context,List<String> items){
		this.context = context;
		this.items = items;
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
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.zhihuixilie_item, null);
		}
		// A reused row still holds the previous item's text, so the text is set on every call and
		// not only after inflation.
		TextView textView = (TextView)convertView.findViewById(R.id.textView1);
		textView.setText(items.get(position));
		return convertView;
	}
}
