package com.melvelin.medicinebook;

import android.view.View;

/**
 * Closes the classification screen from the back image, like BackClickListener.
 */
final class BackImageClickListener implements android.view.View.OnClickListener {
    final ClassifyAndPageActivity activity;

    BackImageClickListener(ClassifyAndPageActivity classifyactivity) {
        super();
        activity = classifyactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
