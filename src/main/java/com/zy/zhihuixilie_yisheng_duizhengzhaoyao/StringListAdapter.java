/*
 * Binds a list of strings to a list view, one row per string, each shown in textView1 of the
 * zhihuixilie_item layout.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {

	Context context;
	List<String> items;

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The id is the position itself.
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A recycled row is kept and only its text replaced; a row is inflated only when none is
		// passed in.
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.zhihuixilie_item, null);
		((TextView) view.findViewById(R.id.textView1)).setText(items.get(i));
		return view;
	}

	public StringListAdapter(Context context1, List<String> list) {
		super();
		context = context1;
		items = list;
	}
}
