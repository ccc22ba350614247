/*
 * List refresh callback that asks the activity to load the 中成药 category again each time a refresh
 * is triggered.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import com.melvelin.gccss.ListRefreshCallback;

final class ChinesePatentSelectListener implements ListRefreshCallback {

	final ZYY_YaoPinFenLeiActivity activity;

	ChinesePatentSelectListener(ZYY_YaoPinFenLeiActivity zyy_yaopinfenleiactivity) {
		activity = zyy_yaopinfenleiactivity;
	}

	@Override
	public final void onRefresh() {
		activity.loadCategory("中成药");
	}
}
