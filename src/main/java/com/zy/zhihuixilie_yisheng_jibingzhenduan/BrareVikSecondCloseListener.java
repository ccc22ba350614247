/*
 * Lets a view close BrareVikSecondActivity; the clicked view itself is never inspected.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

/**
 * Click handler that calls finish() on its BrareVikSecondActivity.
 */
final class BrareVikSecondCloseListener implements View.OnClickListener {
    final BrareVikSecondActivity activity;

    BrareVikSecondCloseListener(BrareVikSecondActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
