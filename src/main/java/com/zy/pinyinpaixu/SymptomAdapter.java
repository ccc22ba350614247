/*
 * Builds the chips of the selected-symptom grid from the picked items. Each chip gets a click
 * listener that broadcasts its item back to the activity. The activity calls getView directly with
 * no parent and no recycled view, so each call inflates a new chip.
 */
package com.zy.pinyinpaixu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

final class SymptomAdapter extends BaseAdapter {
	final ActivityAddFriends activity;
	/**
	 * Must equal the action the activity's receiver filters on, or chip taps have no effect.
	 */
	String action = "com.wendamoshi";
	public SymptomAdapter(ActivityAddFriends activity,Context context ,List<PinyinItem> list) {
		this.activity = activity;
		  this.context = context;
	        this.items = list;
	        // A null list is replaced with an empty one, which yields no chips.
	        if (items == null) {
	            items = new ArrayList<PinyinItem>();
	        }
	        inflater = LayoutInflater.from(context);
	}
	Context context;
	private List<PinyinItem> items;
    private LayoutInflater inflater;
	@Override
	public final int getCount() {
		return items == null && items.size() <= 0 ? 0 : items.size();
	}

	@Override
	public final Object getItem(int i) {
		// Returns the index itself rather than the item.
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup viewGroup) {
		SymptomViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_tuidao_zztz_select, null);
			holder = new SymptomViewHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.tv_selected);
			convertView.setTag(holder);
		} else {
			holder = (SymptomViewHolder) convertView.getTag();
		}
		PinyinItem pinyinItem = items.get(i);
		holder.text.setText(pinyinItem.getName());
		// A new listener is attached on every bind, so a reused view broadcasts the item it now
		// shows, not an earlier one.
		holder.text.setOnClickListener(new SelectClickListener(this, pinyinItem));

		return convertView;
	}

}
