package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

// Closes the activity
final class BrareVikCloseListener implements View.OnClickListener {
    final BrareVikActivity activity;

    BrareVikCloseListener(BrareVikActivity act) {
        this.activity = act;
    }

    /**
     * Any click finishes BrareVikActivity. The clicked view is ignored.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
