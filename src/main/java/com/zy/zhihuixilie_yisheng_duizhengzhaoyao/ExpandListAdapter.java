/*
 * Adapts a list of DiseaseGroup objects to a two-level expandable list. Each group row shows the
 * group name and its 1-based position, and each child row shows one string from that group's
 * children list. Counts, lookups and ids all index directly into groups and children, so every
 * position passed in must lie within those lists.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melvelin.bean.DiseaseGroup;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public final class ExpandListAdapter extends BaseExpandableListAdapter {
	LayoutInflater inflater;
	Context context;
	List<DiseaseGroup> groups;

	public ExpandListAdapter(Context context, List<DiseaseGroup> groups) {
		this.context = context;
		this.groups = groups;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).children.get(childPosition);
	}

	@Override
	public final long getChildId(int arg0, int arg1) {
		// Child ids are just the child position, so the same id appears in every group.
		return arg1;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean arg2, View arg3, ViewGroup parent) {
		// A new child view is inflated on every call, and the recycled view argument is not
		// reused.
		View view = inflater.inflate(R.layout.zhihuixilie_expand_child, null);
		TextView expand_tv = (TextView) view.findViewById(R.id.expand_tv);
		expand_tv.setText(groups.get(groupPosition).children.get(childPosition));
		return view;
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
			View convertView, ViewGroup arg3) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.zhihuixilie_expand_group, null);
		}

		TextView img = (TextView) convertView.findViewById(R.id.expand_img);
		// The first time a row view is seen, its inflated text colours are saved in the tag, so
		// they can be restored after the row has been drawn black.
		if (img.getTag() == null) img.setTag(img.getTextColors());
		TextView text = (TextView) convertView.findViewById(R.id.expand_group);
		// A collapsed row's number is black; an expanded row gets back the inflated colours.
		if (isExpanded) {// ture is Expanded or false is not isExpanded
			img.setBackgroundResource(R.drawable.qiu);
			img.setTextColor((ColorStateList) img.getTag());
		} else {
			img.setBackgroundResource(R.drawable.qiuh);
			img.setTextColor(Color.BLACK);
		}
		text.setText(groups.get(groupPosition).name);
		// The shown number is 1-based: group position 0 displays "1".
		img.setText((groupPosition + 1) + "");
		return convertView;
	}

	public final boolean hasStableIds() {
		return true;
	}

	public final boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
