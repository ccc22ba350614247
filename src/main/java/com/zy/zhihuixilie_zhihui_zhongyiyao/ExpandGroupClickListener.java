/*
 * Group-header click handler that expands or collapses groups in the activity's expandable list,
 * records the clicked group in selectedGroup, invalidates the adapter and scrolls to that group.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.view.View;
import android.widget.ExpandableListView;

final class ExpandGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final ZhongYiYaoExpandActivity activity;

	ExpandGroupClickListener(ZhongYiYaoExpandActivity zhongyiyaoexpandactivity) {
		activity = zhongyiyaoexpandactivity;
	}

	// keeps at most one group expanded; clicking the selected group toggles it
	public final boolean onGroupClick(ExpandableListView expandablelistview,
			View view, int i, long l) {
		// A selectedGroup of -1 means no group has been clicked yet, so the first click only
		// expands.
		if (activity.selectedGroup == -1)
			activity.expandList.expandGroup(i);
		// For example, with selectedGroup 2 and a click on group 5, group 2 collapses and group 5
		// expands.
		if (activity.selectedGroup != -1 && activity.selectedGroup != i) {
			activity.expandList.collapseGroup(activity.selectedGroup);
			activity.expandList.expandGroup(i);
		} else if (activity.selectedGroup == i)
			if (activity.expandList.isGroupExpanded(i))
				activity.expandList.collapseGroup(i);
			else if (!activity.expandList.isGroupExpanded(i))
				activity.expandList.expandGroup(i);
		activity.selectedGroup = i;
		activity.adapter.notifyDataSetInvalidated();
		activity.expandList.setSelection(i);
		return true;
	}
}
