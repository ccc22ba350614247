package com.melvelin.mulu;

import android.view.View;

/**
 * Closes the directory screen, the same as BackImageClickListener.
 */
final class BackClickListener implements android.view.View.OnClickListener {
    final MuLuActivity activity;

    BackClickListener(MuLuActivity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
