/*
 * Header click handler for the knowledge list; returning true tells ExpandableListView the click
 * is handled, so groups do not expand or collapse when tapped.
 */
package com.melvelin.knowledgeelement;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	final LoadStructTask task;

	GroupClickListener(LoadStructTask taska) {
		task = taska;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView elv, View v,
			int groupPosition, long id) {
		return true;
	}
}
