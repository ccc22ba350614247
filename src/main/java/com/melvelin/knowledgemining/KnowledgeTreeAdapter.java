/*
 * Adapter that shows knowledge groups as headers and their children as clickable rows in an
 * expandable list. Each child row gets a RangeClickListener built with this adapter, its group
 * position and its child, so row clicks go there rather than to the list. A single view holder is
 * shared by all rows and is rebound on every view call.
 */
package com.melvelin.knowledgemining;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class KnowledgeTreeAdapter extends BaseExpandableListAdapter {

	Context context;
	
	Intent intent;

	List<KnowledgeGroup> groups;
	
	String keyword;
	
	String changeSelectAction="com.example.action.chageselect";
	
	/**
	 * Its fields are overwritten on each getChildView and getGroupView call, so they only point at
	 * the views of the row bound most recently.
	 */
	ChildViewHolder viewHolder=new ChildViewHolder(this);
	
	public KnowledgeTreeAdapter(Context context, List<KnowledgeGroup> groups,String keyword) {

		this.context = context;
		this.groups = groups;
		this.keyword=keyword;

	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).children.get(childPosition);
	}

	/**
	 * Ids are plain positions, in line with hasStableIds returning false.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row is reused when one is given. Its views are looked up again each time
		// because the holder is not stored as a tag.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_child_mode, null);

		KnowledgeChild child = groups.get(groupPosition).children
				.get(childPosition);
		
		viewHolder.childLayout=(LinearLayout)convertView.findViewById(R.id.knowChildLayout);
		viewHolder.childTitle = (TextView) convertView
				.findViewById(R.id.inner_title);
		viewHolder.childTitle.setText(child.name);
		// A new listener is attached on each bind, so a recycled row reports its current group and
		// child.
		viewHolder.childLayout.setOnClickListener(new RangeClickListener(this, groupPosition, child));

		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A group whose children list is null counts as having zero children.
		return groups.get(groupPosition).children != null ? groups.get(
				groupPosition).children.size() : 0;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_knowledge_parent_mode, null);

		viewHolder.groupTitle = (TextView) convertView.findViewById(R.id.inner_title);

		viewHolder.groupTitle.setText(groups.get(groupPosition).name);

		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int arg0, int arg1) {
		return false; //是否听从listitem的点击事件
	}
}
