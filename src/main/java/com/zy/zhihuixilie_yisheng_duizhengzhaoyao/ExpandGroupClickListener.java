/*
 * Makes group taps on the expandable list behave like an accordion, with one group open at a time.
 * The last tapped group is remembered in the activity's selectedGroup, which is -1 before any tap.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

final class ExpandGroupClickListener implements OnGroupClickListener {
    final ZhaoYaoExpandActivity activity;

    ExpandGroupClickListener(ZhaoYaoExpandActivity activity) {
        this.activity = activity;
    }

    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // On the first tap selectedGroup is -1, so the group is simply expanded and neither branch
        // below runs.
        if (this.activity.selectedGroup == -1) {
            this.activity.listView.expandGroup(groupPosition);
        }
        // Tapping a different group collapses the old one and expands the new one; tapping the
        // same group toggles it. E.g. with selectedGroup 2, tapping 5 collapses 2, expands 5 and
        // records 5.
        if (!(this.activity.selectedGroup == -1 || this.activity.selectedGroup == groupPosition)) {
            this.activity.listView.collapseGroup(this.activity.selectedGroup);
            this.activity.listView.expandGroup(groupPosition);
        } else if (this.activity.selectedGroup == groupPosition) {
            if (this.activity.listView.isGroupExpanded(groupPosition)) {
                this.activity.listView.collapseGroup(groupPosition);
            } else if (!this.activity.listView.isGroupExpanded(groupPosition)) {
                this.activity.listView.expandGroup(groupPosition);
            }
        }
        // Record the tap and invalidate the adapter so rows redraw. Returning true stops the
        // list's own expand or collapse handling.
        this.activity.selectedGroup = groupPosition;
        this.activity.adapter.notifyDataSetInvalidated();
        this.activity.listView.setSelection(groupPosition);
        return true;
    }
}
