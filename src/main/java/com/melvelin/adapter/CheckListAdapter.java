/*
 * Binds a list of string maps to check-box rows and keeps the user's choices in two public lists,
 * selectedIds and selectedNames, which CheckClickListener edits on each click. getView reads the
 * "Name" key for the label. It checks the box only when the row's "Id" is already in selectedIds,
 * so the check state survives row recycling and scrolling.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * listView 添加复选框
 * 
 */
public final class CheckListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<Map<String, String>> items;
	private Context context;
	public List<String> selectedIds = new ArrayList<String>();
	public List<String> selectedNames = new ArrayList<String>();

	public CheckListAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of throwing.
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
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
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		CheckHolder holder = null;
		// Only a fresh inflate builds a holder; a recycled view brings its holder back through its
		// tag.
		if (convertView == null) {
			holder = new CheckHolder(this);
			convertView = inflater.inflate(R.layout.list_check_item, null);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_list_check);
			convertView.setTag(holder);
		} else {
			holder = (CheckHolder) convertView.getTag();
		}
		// 给CheckBox设置事件
		holder.checkBox.setOnClickListener(new CheckClickListener(this,
				position));
		// The listener is replaced before the check state is set, so a recycled box reports clicks
		// for its new position; setChecked does not fire an OnClickListener, so this does not
		// change the selection lists.
		if (selectedIds.contains(items.get(position).get("Id"))) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// Any exception while setting the label is logged under tag "ss", and the row is returned
		// with whatever text it already had.
		try {
			holder.checkBox.setText(items.get(position).get("Name"));
		} catch (Exception e) {
			Log.e("ss", e.getMessage());
		}
		return convertView;
	}

}
