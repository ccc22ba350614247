/*
 * Binds a two-level list of KnowledgeGroup headers and KnowledgeElement rows to an
 * ExpandableListView. Group rows show the group name, and child rows show the element name plus a
 * check icon chosen from its selected flag. Each child row gets a fresh ChildClickListener, which
 * toggles the flag and broadcasts the change on selectAction. All rows share one ViewHolder, which
 * is rewritten on every bind rather than stored on the row view.
 */
package com.melvelin.knowledgeelement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

/**
 * 知识元素adapter
 * 
 */
public final class KnowledgeExpandableAdapter extends
		BaseExpandableListAdapter {
	List<KnowledgeGroup> groups;
	Context context;
	/**
	 * Action string of the broadcast ChildClickListener sends on every toggle.
	 */
	String selectAction = "com.example.action.selectKnowledge_element";
	/**
	 * Replaced with a new Intent by ChildClickListener on each click before its extras are added.
	 */
	Intent broadcastIntent;
	/**
	 * A single holder for the whole adapter; getGroupView and getChildView overwrite its view
	 * fields each time, so they point at whichever row was bound last.
	 */
	ViewHolder holder = new ViewHolder(this);
	SlidingMenu slidingMenu;

	public KnowledgeExpandableAdapter(Context context,
			List<KnowledgeGroup> groups, SlidingMenu slidingMenu) {
		this.context = context;
		this.groups = groups;
		this.slidingMenu = slidingMenu;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).elements.get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// The id is the plain child index, so ids repeat across groups, which is consistent with
		// hasStableIds returning false.
		return (long) childPosition;
	}

	@Override
	public final View getChildView(final int groupPosition,
			final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// A recycled row view is reused as is; inflation happens only when convertView is null.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_knowledge_element_child, null);
		}
		final KnowledgeElement message = (KnowledgeElement) getChild(
				groupPosition, childPosition);
		holder.childLayout = (LinearLayout) convertView
				.findViewById(R.id.knowChildLayout);
		holder.childTitle = (TextView) convertView.findViewById(R.id.inner_title);
		holder.selectImage = (ImageView) convertView
				.findViewById(R.id.selectImg);
		// 处理选中
		boolean checkState = false;
		// Unboxes the element's Boolean, so a null selected would throw here.
		checkState = message.selected;
		if (checkState) {
			holder.selectImage.setImageResource(R.drawable.xuanzhonghou);
		} else {
			holder.selectImage.setImageResource(R.drawable.xuanzhongqian);
		}
		holder.childTitle.setText(message.name);
		// A new listener on each bind carries the current positions, so a recycled row does not
		// keep the position of the element it showed before.
		holder.childLayout.setOnClickListener(new ChildClickListener(this,
				message, groupPosition, childPosition));
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A group whose elements list is null counts as having no children instead of throwing.
		return groups.get(groupPosition).elements != null ? groups.get(
				groupPosition).elements.size() : 0;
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
		return (long) groupPosition;
	}

	@Override
	public final View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_knowledge_element_parent, null);
		}
		holder.parentTitle = (TextView) convertView.findViewById(R.id.inner_title);
		holder.parentTitle.setText(groups.get(groupPosition).name);
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int paramInt1, int paramInt2) {
		// Child rows are reported as not selectable, so taps on them are handled by the listener
		// set on childLayout in getChildView.
		return false;
	}
}
