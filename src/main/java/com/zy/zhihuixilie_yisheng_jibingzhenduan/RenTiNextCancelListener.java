/*
 * Click listener that closes the RenTiNextAactivity it was built with by calling finish on it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class RenTiNextCancelListener implements View.OnClickListener {
    final RenTiNextAactivity activity;

    RenTiNextCancelListener(RenTiNextAactivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
