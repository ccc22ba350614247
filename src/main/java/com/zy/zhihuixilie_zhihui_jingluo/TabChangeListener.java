/*
 * Reacts to a tab switch by its title: 问答模式 shows the free-use notice, and 导航模式 or any other title
 * does nothing.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final JL_ZiZhenActivity activity;

	TabChangeListener(JL_ZiZhenActivity activity) {
		this.activity = activity;
	}

	public final void onTabChanged(String tabName) {
		if (tabName.equals("导航模式")) {
			/* do nothing */
		} else if (tabName.equals("问答模式")) {
			activity.showFreeUseNotice();
		}
	}
}
