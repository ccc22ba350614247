/*
 * Opens SearchActivity from the activity passed in, with the extra type set to book; MuLuActivity
 * attaches it to its search button.
 */
package com.melvelin.mulu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvelin.gccss.SearchActivity;

public final class SearchClickListener implements android.view.View.OnClickListener {
    final Activity activity;

    public SearchClickListener(Activity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        intent.putExtra("type", "book");
        activity.startActivity(intent);
    }
}
