/*
 * Click listener that closes the OtherJiBingActivity it was built with by calling finish on it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class OtherJiBingBackClickListener implements View.OnClickListener {
    final OtherJiBingActivity activity;

    OtherJiBingBackClickListener(OtherJiBingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
