/*
 * Finishes the activity passed to the constructor on any click of the view it is attached to.
 */
package com.melvelin.mulu;

import android.app.Activity;
import android.view.View;

public final class BackImageClickListener implements android.view.View.OnClickListener {
    final Activity activity;

    public BackImageClickListener(Activity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
