/*
 * Binds plain strings into knowledgeitem rows, writing each string whole into the left text view
 * and leaving tv_image as the layout defines it. A StringHolder in the row's tag keeps the text
 * view, so recycled rows skip the lookup. A null or empty list yields zero rows.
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

public final class StringListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> items;
	private Context context;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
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
	@SuppressLint("ResourceAsColor")
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		StringHolder holder = null;
		if (convertView == null) {
			holder = new StringHolder(this);
			convertView = inflater.inflate(R.layout.knowledgeitem, null);
			holder.text = ((TextView)(convertView.findViewById(R.id.lefttxtView)));
			convertView.setTag(holder);
		} else {
			holder = (StringHolder) convertView.getTag();
		}
		// Unlike LockableListAdapter on the same layout, no "-" splitting happens here, so the
		// full string shows.
		holder.text.setText(items.get(position));
		return convertView;
	}

}
