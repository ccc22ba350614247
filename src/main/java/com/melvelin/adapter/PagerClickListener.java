package com.melvelin.adapter;

import android.view.View;

final class PagerClickListener implements View.OnClickListener {
    final ViewPagerAdapter adapter;

    PagerClickListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The guide is marked as seen before the main screen opens.
        ViewPagerAdapter.setGuided(adapter);
        ViewPagerAdapter.goHome(adapter);
    }
}
