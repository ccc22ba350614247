/*
 * Gives JL_ZiZhenActivity's list accordion behaviour: opening a group collapses the previously
 * tapped one, and tapping the same group again toggles it. selectedPos holds the last tapped
 * group, and -1 means no tap yet.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.view.View;
import android.widget.ExpandableListView;

final class ZiZhenGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final JL_ZiZhenActivity activity;

    ZiZhenGroupClickListener(JL_ZiZhenActivity activity) {
        this.activity = activity;
    }

    public final boolean onGroupClick(final ExpandableListView expandableListView, final View view, final int groupPosition, final long p3) {
        // On the first tap the group is expanded here, and neither branch below matches.
        if (activity.selectedPos == -1) activity.expandList.expandGroup(groupPosition);
        // Example: with group 2 last tapped, tapping 5 collapses 2, expands 5 and sets selectedPos
        // to 5.
        if (activity.selectedPos != -1 && activity.selectedPos != groupPosition) {
            activity.expandList.collapseGroup(activity.selectedPos);
            activity.expandList.expandGroup(groupPosition);
        } else if (activity.selectedPos == groupPosition) {
            if (activity.expandList.isGroupExpanded(groupPosition)) activity.expandList.collapseGroup(groupPosition);
            else if (!activity.expandList.isGroupExpanded(groupPosition)) activity.expandList.expandGroup(groupPosition);
        }
        activity.selectedPos = groupPosition;
        activity.diagnosisPanel.notifyDataSetInvalidated();
        activity.expandList.setSelection(groupPosition);
        // Returning true consumes the click, so the list's own expand or collapse does not undo
        // the toggling above.
        return true;
    }
}
