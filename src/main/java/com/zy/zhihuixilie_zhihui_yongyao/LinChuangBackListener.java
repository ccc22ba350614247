/*
 * Click handler that finishes the LinChuangActivity it holds, closing that screen and returning to
 * the one beneath.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.view.View;

/**
 * 关闭页面的处理器。
 */
final class LinChuangBackListener implements View.OnClickListener {
    final LinChuangActivity activity;

    LinChuangBackListener(LinChuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
