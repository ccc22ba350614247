/*
 * Lists deduction categories, each row showing the category name and a tick image chosen by its
 * selected flag. getView recycles rows through a RangeViewHolder stored as the view tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public final class RangeAdapter extends BaseAdapter {
	/**
	 * The initial empty list is replaced by the constructor argument, so callers must pass a
	 * non-null list because getCount calls size() on it directly.
	 */
	private List<CategoryItem> items = new ArrayList<CategoryItem>();
	private LayoutInflater inflater;

	public RangeAdapter(Context context, List<CategoryItem> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		
		RangeViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new RangeViewHolder(this);	
			convertView = inflater.inflate(R.layout.item_tuidao_range, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.inner_title);
			viewHolder.selectView = (ImageView) convertView.findViewById(R.id.selectImg);
			convertView.setTag(viewHolder);
		}else {
			// A recycled row already carries the holder that the inflate branch attached.
			viewHolder = (RangeViewHolder) convertView.getTag();
		}
			
		// selected is a Boolean that is unboxed in the test below, so every CategoryItem shown
		// here needs a non-null value.
		CategoryItem cat = this.items.get(position);
		
		//是否显示对号
		if(cat.selected){					
			viewHolder.selectView.setImageResource(R.drawable.xuanzhonghou);
		}else{
			viewHolder.selectView.setImageResource(R.drawable.xuanzhongqian);
		}
		
		viewHolder.titleView.setText(cat.name);
		return convertView;
	}

}
