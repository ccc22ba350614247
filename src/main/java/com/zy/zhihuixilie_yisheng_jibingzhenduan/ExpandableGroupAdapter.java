/*
 * Binds a list of GroupItem objects to an expandable list. Each group row shows the group's name
 * and a number badge with its 1-based position, and each child row shows one string from that
 * group's children list. Group and child ids are their positions. Group rows reuse convertView,
 * but child rows are inflated fresh on every call. Whether a group is expanded switches the badge
 * between two backgrounds, and between its original text colors and black.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melvelin.b.GroupItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class ExpandableGroupAdapter extends BaseExpandableListAdapter {

	Context context;
	List<GroupItem> groups;
	LayoutInflater inflater;
	public ExpandableGroupAdapter(Context context,List<GroupItem> groups){
		this.context = context;
		this.groups = groups;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).children.get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is ignored here, so every child row is a new inflation and no recycled child
		// row is ever reused.
		View ele = inflater.inflate(R.layout.zhihuixilie_expand_child, null);
		TextView tv = (TextView)ele.findViewById(R.id.expand_tv);
		tv.setText(groups.get(groupPosition).children.get(childPosition));
		return ele;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).children.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition).name;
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
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.zhihuixilie_expand_group, null);
		}
		TextView iv =(TextView)convertView.findViewById(R.id.expand_img);
		// Saves the badge's original ColorStateList in its tag on first use, so the expanded
		// branch can restore it after the collapsed branch has set black.
		if(iv.getTag()==null) iv.setTag(iv.getTextColors());
		TextView tv = (TextView)convertView.findViewById(R.id.expand_group);
		if(isExpanded) {
			iv.setBackgroundResource(R.drawable.qiu);
			iv.setTextColor((ColorStateList) iv.getTag());

		} else{
			iv.setBackgroundResource(R.drawable.qiuh);
			iv.setTextColor(Color.BLACK);
		}

		tv.setText(groups.get(groupPosition).name);
		// Position plus one, so group 0 shows "1" and group 4 shows "5".
		iv.setText(String.valueOf(groupPosition+1));
		return convertView;

	}

	/**
	 * Ids equal positions, so an id names the same item only while the list order stays unchanged.
	 */
	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
