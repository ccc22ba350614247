/*
 * Caches one recycled row's three TextViews for ReferralRecordAdapter, which stores it as the
 * row's tag.
 */
package com.melvelin.cunyitong;

import android.widget.TextView;

final class ViewHolder2 {
    final ReferralRecordAdapter adapter;
    TextView nameView;
    TextView statusView;
    TextView hospitalView;

    ViewHolder2(ReferralRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
