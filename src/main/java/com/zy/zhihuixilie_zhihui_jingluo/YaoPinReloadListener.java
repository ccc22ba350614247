/*
 * Pull-to-refresh callback for JL_YaoPinFenLeiActivity. It reloads the same fixed root category
 * that onCreate loads.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import com.melvelin.gccss.ListRefreshCallback;

final class YaoPinReloadListener implements ListRefreshCallback {
	final JL_YaoPinFenLeiActivity activity;

	 YaoPinReloadListener(JL_YaoPinFenLeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.loadCategories("经络穴位按摩大全");
	}

}
