/*
 * Gives JingLuoExpandActivity's list accordion behaviour: opening a group collapses the previously
 * tapped one, and tapping the same group again toggles it. selectedGroup holds the last tapped
 * group, and -1 means no tap yet.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.view.View;
import android.widget.ExpandableListView;

final class ExpandGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final JingLuoExpandActivity activity;

	ExpandGroupClickListener(JingLuoExpandActivity activity) {
		this.activity = activity;
	}

	public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long p3) {
		// On the first tap the group is expanded here, and neither branch below matches.
		if (activity.selectedGroup == -1) activity.expandList.expandGroup(groupPosition);
		// Example: with group 2 last tapped, tapping 5 collapses 2, expands 5 and sets
		// selectedGroup to 5.
		if (activity.selectedGroup != -1 && activity.selectedGroup != groupPosition) {
			activity.expandList.collapseGroup(activity.selectedGroup);
			activity.expandList.expandGroup(groupPosition);
		} else if (activity.selectedGroup == groupPosition) {
			if (activity.expandList.isGroupExpanded(groupPosition)) {
				activity.expandList.collapseGroup(groupPosition);
			} else if (!activity.expandList.isGroupExpanded(groupPosition)) {
				activity.expandList.expandGroup(groupPosition);
			}
		}
		activity.selectedGroup = groupPosition;
		activity.helper.notifyDataSetInvalidated();
		activity.expandList.setSelection(groupPosition);
		// Returning true consumes the click, so the list does not run its own expand or collapse
		// on top of the toggling above.
		return true;
	}
}
