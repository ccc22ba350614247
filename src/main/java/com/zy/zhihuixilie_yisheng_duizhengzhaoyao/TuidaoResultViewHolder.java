/*
 * Caches a result row's two text views so TuidaoResultAdapter can refill a recycled row without
 * calling findViewById again.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.widget.TextView;

public final class TuidaoResultViewHolder {
    public TextView contentView;
    public TextView pageNameView;
    final TuidaoResultAdapter adapter;

    public TuidaoResultViewHolder(TuidaoResultAdapter adapter) {
        this.adapter = adapter;
    }
}
