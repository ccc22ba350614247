package com.melvelin.medicinebook;

import android.view.View;

/**
 * Closes the classification screen, the same as BackImageClickListener.
 */
final class BackClickListener implements android.view.View.OnClickListener {
    final ClassifyAndPageActivity activity;

    BackClickListener(ClassifyAndPageActivity classifyactivity) {
        super();
        activity = classifyactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
