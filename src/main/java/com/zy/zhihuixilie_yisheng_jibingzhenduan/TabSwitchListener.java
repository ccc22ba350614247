/*
 * Click listener for one tab header that moves the activity's view pager to this tab's fixed page
 * and has the activity highlight the same tab.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

/**
 * 标签切换监听器
 */
public final class TabSwitchListener implements View.OnClickListener {
    private int index;
    final TabHostActivity activity;

    public TabSwitchListener(TabHostActivity tabhostactivity, int index) {
        super();
        activity = tabhostactivity;
        this.index = 0;
        this.index = index;
    }

    public final void onClick(View v) {
        // The pager page and the highlighted tab share one index, so the tab headers must be in
        // the same order as the pager pages.
        activity.viewPager.setCurrentItem(index);
        activity.highlightTab(index);
    }
}
