/*
 * Backs a list of deduction results, one row per ResultItem. Each row shows the item's pageName
 * and htmlText, both rendered from HTML into two text views. Recycled rows reuse the holder stored
 * as the view's tag, so each row layout is inflated and searched only once.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public final class TuidaoResultAdapter extends BaseAdapter {
    /**
     * The empty default list is replaced by the constructor argument, which the adapter keeps by
     * reference, so later changes to that list show up after a refresh.
     */
    private List<ResultItem> items = new ArrayList();
    private LayoutInflater inflater;

    public TuidaoResultAdapter(Context context, List<ResultItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int id) {
        return this.items.get(id);
    }

    public final long getItemId(int id) {
        // Row ids are just the positions.
        return (long) id;
    }

    public final View getView(int id, View convertView, ViewGroup parent) {
        TuidaoResultViewHolder holder;
        if (convertView == null) {
            holder = new TuidaoResultViewHolder(this);
            // With a null parent, the row root's layout_ attributes have no parent to apply to, so
            // the list's defaults size the row.
            convertView = this.inflater.inflate(R.layout.item_tuidao_result, null);
            holder.pageNameView = (TextView) convertView.findViewById(R.id.tv_pageName);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_Zztz);
            convertView.setTag(holder);
        } else {
            holder = (TuidaoResultViewHolder) convertView.getTag();
        }
        ResultItem item = this.items.get(id);
        // Html.fromHtml turns tags into styled text, so both fields may carry markup.
        holder.pageNameView.setText(Html.fromHtml(item.pageName));
        holder.contentView.setText(Html.fromHtml(item.htmlText));
        return convertView;
    }
}
