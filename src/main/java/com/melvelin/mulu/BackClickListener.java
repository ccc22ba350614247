package com.melvelin.mulu;

import android.app.Activity;
import android.view.View;

/**
 * Closes the directory or classification screen, the same as BackImageClickListener.
 */
public final class BackClickListener implements android.view.View.OnClickListener {
    final Activity activity;

    public BackClickListener(Activity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
