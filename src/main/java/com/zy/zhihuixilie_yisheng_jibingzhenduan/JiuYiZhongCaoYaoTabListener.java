/*
 * Refresh callback that reloads the "中草药" category through JiuYiActivity.loadCategory, the same
 * string the tab listener passes.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import com.melvelin.gccss.ListRefreshCallback;

final class JiuYiZhongCaoYaoTabListener implements ListRefreshCallback {
    final JiuYiActivity activity;

    JiuYiZhongCaoYaoTabListener(JiuYiActivity act) {
        this.activity = act;
    }

    @Override
    public void onRefresh() {
        activity.loadCategory("中草药");
    }
}
