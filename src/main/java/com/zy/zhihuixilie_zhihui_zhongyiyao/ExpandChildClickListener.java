/*
 * Child-row click handler that finds the clicked child in the activity's childItems by group
 * index, then child index, and passes it to queryDrugs.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.view.View;
import android.widget.ExpandableListView;

final class ExpandChildClickListener implements ExpandableListView.OnChildClickListener {

	final ZhongYiYaoExpandActivity activity;

	ExpandChildClickListener(
			ZhongYiYaoExpandActivity zhongyiyaoexpandactivity) {
		activity = zhongyiyaoexpandactivity;
	}

	public final boolean onChildClick(ExpandableListView expandablelistview,
			View view, int i, int j, long l) {
		activity.queryDrugs(activity.childItems.get(i).children.get(j));
		// Returning true tells the list the click was handled.
		return true;
	}
}
