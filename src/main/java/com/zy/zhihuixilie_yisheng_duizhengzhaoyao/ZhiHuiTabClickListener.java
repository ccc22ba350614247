/*
 * Tab label click handler for ZhiHuiZhaoYaoActivity: switches its pager to the stored index, then
 * highlights labels by calling selectTab with it.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

public final class ZhiHuiTabClickListener implements android.view.View.OnClickListener {
	final ZhiHuiZhaoYaoActivity activity;
	/**
	 * 0 or 1, as passed by ZhiHuiZhaoYaoActivity.onCreate.
	 */
	private int tabIndex;

	@Override
	public final void onClick(View view) {
		activity.viewPager.setCurrentItem(tabIndex);
		activity.selectTab(tabIndex);
	}

	public ZhiHuiTabClickListener(ZhiHuiZhaoYaoActivity zhihuizhaoyaoactivity, int i) {
		super();
		activity = zhihuizhaoyaoactivity;
		tabIndex = 0;
		tabIndex = i;
	}
}
