/*
 * Reloads a tab's data when the selected tab changes by passing the tab id to
 * JiuYiActivity.loadCategory. Ids other than the three drug categories are ignored.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.widget.TabHost;

final class JiuYiTabChangeListener implements TabHost.OnTabChangeListener {
    final JiuYiActivity activity;

    JiuYiTabChangeListener(JiuYiActivity act) {
        this.activity = act;
    }
    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals("西药")) {
            activity.loadCategory("西药");
        } else if (tabId.equals("中成药")) {
            activity.loadCategory("中成药");
        } else if (tabId.equals("中草药")) {
            activity.loadCategory("中草药");
        }

    }
}
