/*
 * Makes the category list act as an accordion. lastIndex holds the last tapped group and is -1
 * before any tap. Tapping a new group collapses the old one and expands the new one, and tapping
 * the same group toggles it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
	final Demo activity;

	GroupClickListener(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		if (activity.lastIndex == -1)
		{
			activity.expandList.expandGroup(groupPosition);
		}

		if (activity.lastIndex != -1 && activity.lastIndex != groupPosition)
		{
			activity.expandList.collapseGroup(activity.lastIndex);
			activity.expandList.expandGroup(groupPosition);
		}
		else if (activity.lastIndex == groupPosition)
		{
			if (activity.expandList.isGroupExpanded(groupPosition))
			{
				activity.expandList.collapseGroup(groupPosition);
			}
			else if (!activity.expandList.isGroupExpanded(groupPosition))
			{
				activity.expandList.expandGroup(groupPosition);
			}
		}

		activity.lastIndex = groupPosition;
		activity.listener.notifyDataSetInvalidated();
		activity.expandList.setSelection(groupPosition);
		// Returning true skips the list's own click handling, which would otherwise toggle the
		// group a second time.
		return true;
	}
}
