/*
 * Click handler whose only effect is to finish its JiBingFenLeiActivity, whatever view was
 * clicked.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class JiBingFenLeiCloseListener implements View.OnClickListener {
    final JiBingFenLeiActivity activity;

    JiBingFenLeiCloseListener(JiBingFenLeiActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
