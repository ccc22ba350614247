/*
 * List adapter over SymptomItem rows. Each row shows the item's name in a TextView cached through
 * SymptomViewHolder. Tapping a row's text broadcasts that item under this adapter's action via
 * SymptomSelectClickListener.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

final class SymptomAdapter extends BaseAdapter {
	final JL_ZiZhenActivity activity;
	Context context;
	private List<SymptomItem> items;
	private LayoutInflater inflater;
	/**
	 * SymptomSelectClickListener sends this action, and ZiZhenStatusReceiver acts only when it
	 * equals the activity's removeAction.
	 */
	String action = "com.example.action.tuidaoremovezztz";

	public SymptomAdapter(JL_ZiZhenActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		// A null list becomes an empty one, so getView and getCount can index items without
		// further checks.
		if (this.items == null) {
			this.items = new ArrayList();
		}
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		// items is private and only set in the constructor, never to null, so this always returns
		// items.size().
		return (items != null || items.size() > 0) ? items.size() : 0;
	}

	public final Object getItem(int i) {
		// Returns the position itself as an Integer, not the SymptomItem at it.
		return i;
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(final int position, View convertView, ViewGroup root) {
		SymptomViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_tuidao_zztz_select, null);
			holder = new SymptomViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_selected);
			convertView.setTag(holder);
		} else {
			holder = (SymptomViewHolder) convertView.getTag();
		}
		SymptomItem entry = items.get(position);
		holder.titleView.setText(entry.name);
		// A new listener is attached on each bind, so a recycled row broadcasts the item it now
		// shows.
		holder.titleView.setOnClickListener(new SymptomSelectClickListener(this, entry));
		return convertView;
	}
}
