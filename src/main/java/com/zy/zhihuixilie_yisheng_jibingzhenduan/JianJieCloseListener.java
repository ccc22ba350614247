/*
 * Finishes JianJieActivity on any click; the view argument goes unused.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class JianJieCloseListener implements View.OnClickListener {
    final JianJieActivity activity;

    JianJieCloseListener(JianJieActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {activity.finish();}
}
