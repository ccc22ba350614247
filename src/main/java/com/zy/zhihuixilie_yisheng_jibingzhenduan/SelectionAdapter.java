/*
 * Lists the selected symptom items as tappable labels; a tap broadcasts the item under the action
 * held in the action field.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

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

final class SelectionAdapter extends BaseAdapter
{
	private List<SymptomItem> items;
	private LayoutInflater inflater;
	Context context;
	final Demo activity;
	String action = "com.demo";

	public SelectionAdapter(Demo activity0, Context ctx, List dataList)
	{
		this.activity = activity0;
		this.context = ctx;
		this.items = dataList;
		// A null list becomes an empty one, so items is never null afterwards and getCount returns
		// items.size().
		if (this.items == null)
		{
			this.items = new ArrayList<SymptomItem>();
		}
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return ((items == null) && (items.size() <= 0)) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		ViewHolder2 holder = null;
		// Rows are recycled: a view is inflated and its ViewHolder2 stored as the tag only when
		// none is passed in.
		if (view == null)
		{
			view = inflater.inflate(R.layout.item_tuidao_zztz_select, null);
			holder = new ViewHolder2(this);
			holder.textView = (TextView) view.findViewById(R.id.tv_selected);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder2) view.getTag();
		}

		final SymptomItem item = items.get(position);

		holder.textView.setText(item.name);
		// The listener is replaced on every bind so a recycled row reports the item it now shows.
		holder.textView.setOnClickListener(new SelectionClickListener(this, item));
		return view;
	}
}
