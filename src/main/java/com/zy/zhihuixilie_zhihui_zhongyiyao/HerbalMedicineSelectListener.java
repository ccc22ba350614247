/*
 * List refresh callback that asks the activity to load the 中草药 category again each time a refresh
 * is triggered.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import com.melvelin.gccss.ListRefreshCallback;

final class HerbalMedicineSelectListener implements ListRefreshCallback {

	final ZYY_YaoPinFenLeiActivity activity;

	HerbalMedicineSelectListener(ZYY_YaoPinFenLeiActivity zyy_yaopinfenleiactivity) {
		activity = zyy_yaopinfenleiactivity;
	}

	@Override
	public final void onRefresh() {
		activity.loadCategory("中草药");
	}
}
