/*
 * Refresh callback that reloads the "中成药" category through JiuYiActivity.loadCategory, the same
 * string the tab listener passes.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import com.melvelin.gccss.ListRefreshCallback;

final class JiuYiZhongChengYaoTabListener implements ListRefreshCallback {
    final JiuYiActivity activity;

    JiuYiZhongChengYaoTabListener(JiuYiActivity act) {
        this.activity = act;
    }

    @Override
    public void onRefresh() {
        activity.loadCategory("中成药");
    }
}
