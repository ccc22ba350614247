/*
 * Calls finish on the JiuYiActivity passed in, ignoring which view was clicked.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

// Listener that closes the activity.
final class JiuYiCloseListener implements View.OnClickListener {
    final JiuYiActivity activity;

    JiuYiCloseListener(JiuYiActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) { activity.finish(); }
}
