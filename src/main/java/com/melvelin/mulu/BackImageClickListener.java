package com.melvelin.mulu;

import android.view.View;

/**
 * Closes the directory screen from the back image, like BackClickListener.
 */
final class BackImageClickListener implements android.view.View.OnClickListener {
    final MuLuActivity activity;

    BackImageClickListener(MuLuActivity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
