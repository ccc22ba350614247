/*
 * Handles a tap on a child row of the expandable list. It reads the child's string from the
 * activity's groups list by group and child position. Depending on the app's server id, it then
 * either loads that entry's children or opens it as an item.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

final class ExpandChildClickListener implements OnChildClickListener {
    final ZhaoYaoExpandActivity activity;

    ExpandChildClickListener(ZhaoYaoExpandActivity activity) {
        this.activity = activity;
    }

    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // When serverUrl is "51", the child string goes to loadChildren; any other value opens it
        // through openGroupItem. Either way, returning true marks the click as consumed.
        if (this.activity.app.serverUrl.equals("51")){
            String cNum = this.activity.groups.get(groupPosition).children.get(childPosition);
            this.activity.loadChildren(cNum);
        }else {
            String itemName = this.activity.groups.get(groupPosition).children.get(childPosition);
            this.activity.openGroupItem(itemName);
        }
        return true;
    }
}
