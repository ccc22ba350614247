/*
 * Refresh callback for the directory list: each onRefresh call delegates to
 * LinChuangActivity.loadData, whose code decides what is reloaded.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import com.melvelin.gccss.ListRefreshCallback;

final class LinChuangRefreshCallback implements ListRefreshCallback {
    final LinChuangActivity activity;

    LinChuangRefreshCallback(LinChuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadData();
    }
}
