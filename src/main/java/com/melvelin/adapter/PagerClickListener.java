package com.melvelin.adapter;

import android.view.View;

final class PagerClickListener implements View.OnClickListener {
    final ViewPagerAdapter adapter;

    PagerClickListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // A click always restarts playback. stopPlay runs first, so startPlay begins from a
        // stopped state.
        adapter.stopPlay();
        adapter.startPlay();
    }
}
