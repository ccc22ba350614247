/*
 * Shows the symptoms chosen in TuiDaoFirFragment as tappable labels. Each bind attaches a
 * RemoveItemClickListener for that row's item, which sends removeAction through this adapter's
 * context.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

final class SelectedItemAdapter extends BaseAdapter {
	final TuiDaoFirFragment fragment;
	public SelectedItemAdapter(TuiDaoFirFragment this1,Context context,List<SymptomItem> items) {
		fragment=this1;
		this.context = context;
		this.items = items;
		
		// A null list is replaced by an empty one, so getCount and getView always work on a
		// non-null list.
		if( this.items == null ) {
			this.items = new ArrayList<SymptomItem>();
		}
		
		inflater = LayoutInflater.from(this.context);
	}

	private List<SymptomItem> items;
	private LayoutInflater inflater;
	/**
	 * Package-private so that RemoveItemClickListener can send its broadcast through it.
	 */
	Context context;
	String removeAction ="com.example.action.tuidaoremovezztz"; // 取消症状匹配
	@Override
	public final int getCount() {
		// Since the list is non-null after construction, this returns the list size, which is zero
		// when the list is empty.
		return this.items == null && this.items.size()<=0 ? 0 : this.items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		
		SelectedViewHolder viewHolder=null;
		if (convertView==null) {
			
			viewHolder = new SelectedViewHolder(this);
			convertView = inflater.inflate(R.layout.item_tuidao_zztz_select, null);
			viewHolder.label =(TextView) convertView.findViewById(R.id.tv_selected);
			
			convertView.setTag(viewHolder);
		}else{
			
			viewHolder = (SelectedViewHolder) convertView.getTag();
		}
		
		SymptomItem tempItem = this.items.get(position);
		viewHolder.label.setText(tempItem.name);
		// A new listener is set on every bind, so a recycled label always removes the item it now
		// shows, not the one it held before.
		viewHolder.label.setOnClickListener(new RemoveItemClickListener(this, tempItem));
		return convertView;
	}

}
