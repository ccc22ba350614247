/*
 * Tab switch handler that loads the category whose name matches the newly selected tab tag; any
 * other tag does nothing.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {

	final ZYY_YaoPinFenLeiActivity activity;

	TabChangeListener(ZYY_YaoPinFenLeiActivity zyy_yaopinfenleiactivity) {
		activity = zyy_yaopinfenleiactivity;
	}

	public final void onTabChanged(String s) {
		if (s.equals("中成药"))
			activity.loadCategory("中成药");
		else if (s.equals("中草药"))
			activity.loadCategory("中草药");
	}
}
