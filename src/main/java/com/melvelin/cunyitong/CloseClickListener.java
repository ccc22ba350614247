/*
 * View click handler that closes the held activity by calling finish on it each time the bound
 * view is clicked.
 */
package com.melvelin.cunyitong;

import android.view.View;

/**
 * 关闭按钮点击事件监听
 */
final class CloseClickListener implements View.OnClickListener {

    CloseClickListener(MyZhuanZhenJiGouActivity activity) {
        this.activity = activity;
    }

    private final MyZhuanZhenJiGouActivity activity;

    @Override
    public final void onClick(View viewSource) {
        activity.finish();
    }
}
