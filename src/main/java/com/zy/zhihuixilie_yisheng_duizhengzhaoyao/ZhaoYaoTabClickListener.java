/*
 * Tab label click handler for ZhaoYaoTabHostActivity: moves the pager to its fixed index and
 * highlights the matching label through selectTab.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

public final class ZhaoYaoTabClickListener implements android.view.View.OnClickListener {
	
	final ZhaoYaoTabHostActivity activity;

	@Override
	public final void onClick(View view) {
		activity.viewPager.setCurrentItem(tabIndex);
		activity.selectTab(tabIndex);
	}

	/**
	 * 0, 1 or 2, matching the page order built in onCreate.
	 */
	private int tabIndex;

	public ZhaoYaoTabClickListener(ZhaoYaoTabHostActivity zhaoyaotabhostactivity, int i) {
		super();
		activity = zhaoyaotabhostactivity;
		tabIndex = 0;
		tabIndex = i;
	}
}
