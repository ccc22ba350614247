/*
 * Shows a list of PinyinItem names, one TextView per row, and rows are recycled through a
 * MenuItemViewHolder stored as the view tag. Each bind gives the row a listener that broadcasts
 * the row's item, using this adapter's action string and context. If the constructor receives a
 * null list, it is replaced with an empty one, so the count is zero instead of failing.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.PinyinItem;

import java.util.ArrayList;
import java.util.List;

final class OtherJiBingMenuAdapter extends BaseAdapter {
    Context context;
    /**
     * Broadcast action that MenuItemBroadcastListener reads, so receivers must register for this
     * exact string.
     */
    String actionName;
    private List<PinyinItem> items;
    final OtherJiBingActivity activity;
    private LayoutInflater inflater;

    /**
     * 构造函数
     * 
     * @param ctx 上下文
     * @param items 数据列表
     */
    public OtherJiBingMenuAdapter(OtherJiBingActivity otherjibingactivity, Context ctx,
            List items) {
        super();
        activity = otherjibingactivity;
        actionName = "com.otherjibing";
        this.context = ctx;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList();
        }
        inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        // The list is never null after construction, so this check only catches an empty list,
        // which gives a count of 0.
        if (items == null || items.size() <= 0) {
            return 0;
        }
        return items.size();
    }

    public final Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the list element.
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tuidao_zztz_select, null);
            holder = new MenuItemViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_selected);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }
        // Each bind reads items by the row position, so the list must still hold that index.
        PinyinItem item = items.get(position);
        holder.textView.setText(item.getName());
        // A fresh listener is attached on every bind and replaces the one from the row's earlier
        // position, so a recycled row broadcasts its current item.
        holder.textView.setOnClickListener(new MenuItemBroadcastListener(this, item));
        return convertView;
    }
}
