/*
 * Group-click handler for an expandable list, built with a KnowledgeRightFragment; it ignores the
 * group, view and position and does nothing except consume the tap.
 */
package com.melvelin.knowledgemining;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	final KnowledgeRightFragment fragment;

	GroupClickListener(KnowledgeRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Consumes the click, so the range groups stay expanded.
		return true;
	}
}
