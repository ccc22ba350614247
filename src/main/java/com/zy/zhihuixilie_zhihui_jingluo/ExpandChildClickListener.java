/*
 * Takes the tapped child from JingLuoExpandActivity.childItems by group and child position and
 * passes it to loadChildren. Returning true marks the click as handled.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.view.View;
import android.widget.ExpandableListView;

final class ExpandChildClickListener implements ExpandableListView.OnChildClickListener {
	final JingLuoExpandActivity activity;

	ExpandChildClickListener(JingLuoExpandActivity activity) {
		this.activity = activity;
	}

	public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		activity.loadChildren(activity.childItems.get(groupPosition).children.get(childPosition));
		return true;
	}
}
