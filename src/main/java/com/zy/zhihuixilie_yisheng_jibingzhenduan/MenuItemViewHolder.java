/*
 * Holds the row TextView that OtherJiBingMenuAdapter keeps as a view tag, so a recycled row can
 * skip findViewById.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.widget.TextView;

public final class MenuItemViewHolder {
    public TextView textView;

    final OtherJiBingMenuAdapter adapter;

    public MenuItemViewHolder(OtherJiBingMenuAdapter menuviewadapter) {
        adapter = menuviewadapter;
    }
}
