/*
 * Binds SecondActivity's selected symptoms to grid cells that each show one symptom name. A tap on
 * a cell starts the remove flow: ItemRemoveClickListener broadcasts the item, and
 * RemoveDrugReceiver deletes it and repopulates the grid. Cells are recycled through an
 * ItemViewHolder kept in the view tag.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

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

final class SelectedItemAdapter extends BaseAdapter{
	
	final SecondActivity activity;

	Context context;
	
	/**
	 * Action string of the removal broadcasts sent from this adapter's cells.
	 */
	String action = "com.wendamoshi";
	
	private List<SymptomItem> items;
	
	private LayoutInflater inflater;

	public SelectedItemAdapter(SecondActivity secondActivity, Context context, List items)
	{
		activity = secondActivity;
		this.context = context;
		this.items = items;
		// A null list is swapped for an empty one, so items is never null after construction.
		if (this.items == null) {
			this.items = new ArrayList<SymptomItem>();
		}
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public final int getCount()
	{
		// Since items is never null here, the first operand is false, && short-circuits and the
		// count is items.size(); an empty list gives 0.
		return (this.items == null) && (this.items.size() <= 0) ? 0 : this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		// Returns the position itself as a boxed Integer, not the SymptomItem.
		return paramInt;
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ItemViewHolder holder = null;
		if (paramView == null)
		{
			paramView = this.inflater.inflate(R.layout.item_tuidao_zztz_select, null);
			holder = new ItemViewHolder(this);
			holder.label = ((TextView)paramView.findViewById(R.id.tv_selected));
			paramView.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder)paramView.getTag();
		}
		SymptomItem item = this.items.get(paramInt);
		holder.label.setText(item.name);
		// A new listener is bound on every call, so a recycled cell never keeps the remove target
		// of the item it showed before.
		holder.label.setOnClickListener(new ItemRemoveClickListener(this, item));
		
		return paramView;
	}
}
