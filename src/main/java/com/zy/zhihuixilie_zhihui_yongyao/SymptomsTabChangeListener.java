/*
 * Tab change handler that records the newly selected tab's label in the activity's tabLabel field
 * for other SymptomsOfSelf code to read.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.widget.TabHost;

/**
 * 选项卡切换事件处理对象。
 */
final class SymptomsTabChangeListener implements TabHost.OnTabChangeListener {
    final SymptomsOfSelf activity;

    /**
     * 构造方法。
     */
    SymptomsTabChangeListener(SymptomsOfSelf activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabLabel) {
        this.activity.tabLabel = tabLabel;

        tabLabel.equals("热词");
    }
}
