/*
 * Shows a list of CategoryInfo entries, one row each, displaying only the last "-" segment of each
 * entry's id. Each row's views are cached in a KnowledgeListHolder kept in the view tag, so
 * recycled rows skip the lookups.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

/**
 * 知识专区adapter
 * 
 */
public final class KnowledgeListAdapter extends BaseAdapter
{

	LayoutInflater inflater;

	Context context;

	List<CategoryInfo> items;

	public KnowledgeListAdapter(Context context, List<CategoryInfo> items)
	{
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		// A null or empty list reports zero rows.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public final Object getItem(int paramInt)
	{
		// Returns null for a null list, but still throws for an out-of-range position.
		return items != null ? items.get(paramInt) : null;
	}

	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	

	@Override
	public final View getView(int paramInt, View paramView, android.view.ViewGroup paramViewGroup)
	{

		KnowledgeListHolder holder;
		if (paramView == null)
		{
			holder = new KnowledgeListHolder(this);
			paramView = inflater.inflate(R.layout.knowledgeitem, null);
			holder.textView = (TextView) paramView.findViewById(R.id.lefttxtView);
			holder.iconView = (TextView) paramView.findViewById(R.id.tv_image);
			paramView.setTag(holder);
		}
		else
		{
			holder = (KnowledgeListHolder) paramView.getTag();
		}
		// An id such as "a-b-c" shows as "c"; an id with no "-" is shown whole.
		String[] path = items.get(paramInt).getId().split("-");

		holder.textView.setText(path [path.length-1]);//只显示最后一段
		return paramView;
	}
}
