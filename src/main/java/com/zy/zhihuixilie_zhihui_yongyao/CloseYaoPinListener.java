/*
 * Click handler that finishes the YaoPinActivity it was built with, returning to the screen
 * beneath it.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.view.View;

/**
 * 关闭页面的处理器。
 */
final class CloseYaoPinListener implements View.OnClickListener {
    final YaoPinActivity activity;

    CloseYaoPinListener(YaoPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
