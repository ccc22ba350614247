/*
 * Click listener that closes the TabHostActivity it was built with by calling finish on it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class TabHostBackListener implements View.OnClickListener {
    final TabHostActivity activity;

    TabHostBackListener(TabHostActivity tabhostactivity) {
        activity = tabhostactivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
