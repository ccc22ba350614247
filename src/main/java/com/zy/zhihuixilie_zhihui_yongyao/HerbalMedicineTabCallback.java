/*
 * Refresh callback for one tab: every onRefresh call passes the category name "中草药" to
 * YaoPinActivity.loadCategory.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import com.melvelin.gccss.ListRefreshCallback;

final class HerbalMedicineTabCallback implements ListRefreshCallback {
    final YaoPinActivity activity;

    HerbalMedicineTabCallback(YaoPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadCategory("中草药");
    }
}
