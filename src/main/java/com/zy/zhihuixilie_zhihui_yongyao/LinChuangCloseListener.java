/*
 * Click handler that calls finish on its LinChuangActivity, so the screen closes whichever view
 * triggered it.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.view.View;

/**
 * 关闭页面的处理器。
 */
final class LinChuangCloseListener implements View.OnClickListener {
    final LinChuangActivity activity;

    LinChuangCloseListener(LinChuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
