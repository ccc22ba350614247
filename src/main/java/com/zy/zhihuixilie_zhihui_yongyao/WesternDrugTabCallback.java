/*
 * Refresh callback for one tab: every onRefresh call passes the category name "西药" to
 * YaoPinActivity.loadCategory.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import com.melvelin.gccss.ListRefreshCallback;

final class WesternDrugTabCallback implements ListRefreshCallback {
    final YaoPinActivity activity;

    WesternDrugTabCallback(YaoPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadCategory("西药");
    }
}
