/*
 * Feeds a two-level list of groups and their child entries into an expandable list. Group rows
 * show a name and an empty-select image. Child rows show a name and a checked or unchecked image
 * taken from the child's flag, and each gets a ChildItemClickListener that flips that flag and
 * broadcasts the list. One ExpandableViewHolder is shared by all rows and refilled on every
 * getChildView or getGroupView call, so its fields only describe the row bound most recently.
 */
package com.melvelin.knowledgemining;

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
 * @Title:KnowledgeExpandableAdapter.java
 * @Description:专业归口类型列表适配器
 */
public final class KnowledgeExpandableAdapter extends BaseExpandableListAdapter {
	Context context;
	List<KnowledgeGroup> groups;
	ExpandableViewHolder holder;
	/**
	 * ChildItemClickListener broadcasts with this action, so a receiver must register for the same
	 * string.
	 */
	String selectAction="com.example.action.chageselect";
	/**
	 * Holds the last broadcast intent; it is replaced on every child click.
	 */
	Intent intent;
	SlidingMenu slidingMenu;

	public KnowledgeExpandableAdapter(Context context ,List<KnowledgeGroup> groups,SlidingMenu slidingMenu) {
		this.holder = new ExpandableViewHolder(this);
		this.context =  context;
		this.groups = groups;
		this.slidingMenu=slidingMenu;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.groups.get(groupPosition).children.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions within the group, so they are not stable; this matches hasStableIds
		// returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, but its children are looked up again below, because the
		// holder is not stored as the view's tag.
		if(convertView==null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_knowledge_child, null);
		final KnowledgeChild child = this.groups.get(groupPosition).children.get(childPosition);
		holder.childLayout=(LinearLayout) convertView.findViewById(R.id.knowChildLayout);
		holder.childTitle=(TextView) convertView.findViewById(R.id.inner_title);
		holder.childTitle.setText(this.groups.get(groupPosition).children
				.get(childPosition).name);
		holder.childSelectImg=(ImageView)convertView.findViewById(R.id.selectImg);
		if (child.checked)
			holder.childSelectImg.setImageResource(R.drawable.xuanzhonghou);
		else {
			holder.childSelectImg
					.setImageResource(R.drawable.xuanzhongqian);
		}
		// The listener must be created after childSelectImg is set above, because its constructor
		// copies holder.childSelectImg at that moment.
		holder.childLayout.setOnClickListener(new ChildItemClickListener(this,child,groupPosition,childPosition));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose children list is null counts as having zero children.
		return this.groups.get(groupPosition).children != null ? this.groups
				.get(groupPosition).children.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if(convertView==null)
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_knowledge_parent, null);
		holder.groupTitle=(TextView) convertView.findViewById(R.id.inner_title);
		holder.groupSelectImg=(ImageView)convertView.findViewById(R.id.selectImg);
		holder.groupLayout=(LinearLayout)convertView.findViewById(R.id.knowParentLayout);
		// The group image is reset to the empty icon on every bind, whatever the group's checked
		// value is.
		holder.groupSelectImg.setImageResource(R.drawable.ic_select_empty);
		holder.groupTitle.setText(groups.get(groupPosition).name);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable through the list itself; toggling happens only through the
		// click listener on childLayout.
		return false;
	}
}
