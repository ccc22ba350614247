/*
 * Shows the "Name" value of each map as one TextView row from listview_item, reusing rows through
 * a NameHolder kept in the view's tag. A null or empty list yields no rows.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;
import java.util.Map;

public final class NameListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Map<String, String>> rows;
	private Context context;

	public NameListAdapter(Context context, List<Map<String, String>> rows) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.rows = rows;
	}

	@Override
	public final int getCount() {
		if (rows != null && rows.size() > 0) {
			return rows.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		NameHolder holder = null;
		// Inflating with no parent drops the root's layout_ attributes, so the list view applies
		// its default row sizing.
		if (convertView == null) {
			holder = new NameHolder(this);
			convertView = inflater.inflate(R.layout.listview_item, null);
			holder.name = ((TextView) convertView
					.findViewById(R.id.tv_listitem_name));
			convertView.setTag(holder);
		} else {
			holder = (NameHolder) convertView.getTag();
		}
		// A missing "Name" key gives null, which the TextView shows as empty; any exception is
		// logged under "ss" and the row keeps its old text.
		try {
			holder.name.setText(rows.get(position).get("Name"));
		} catch (Exception e) {
			Log.e("ss", e.getMessage());
		}
		return convertView;
	}

}
