/*
 * Caches the label TextView of one row, and is stored as the view's tag by ResultItemAdapter.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.widget.TextView;

public final class ResultItemViewHolder
{

    public ResultItemViewHolder(ResultItemAdapter resultitemadapter)
    {
        adapter = resultitemadapter;
    }

    public TextView label;
    final ResultItemAdapter adapter;
}
