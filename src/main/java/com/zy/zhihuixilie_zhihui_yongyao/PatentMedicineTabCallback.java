/*
 * Refresh callback for one tab: every onRefresh call passes the category name "中成药" to
 * YaoPinActivity.loadCategory.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import com.melvelin.gccss.ListRefreshCallback;

final class PatentMedicineTabCallback implements ListRefreshCallback {
    final YaoPinActivity activity;

    PatentMedicineTabCallback(YaoPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadCategory("中成药");
    }
}
