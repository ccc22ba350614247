/*
 * Refresh callback that reloads the "西药" category through JiuYiActivity.loadCategory, the same
 * string the tab listener passes.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import com.melvelin.gccss.ListRefreshCallback;

final class JiuYiXiYaoTabListener implements ListRefreshCallback {
    final JiuYiActivity activity;

    JiuYiXiYaoTabListener(JiuYiActivity act) {
        this.activity = act;
    }
    @Override
    public void onRefresh() {
        activity.loadCategory("西药");
    }
}
