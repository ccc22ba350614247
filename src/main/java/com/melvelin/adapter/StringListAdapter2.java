/*
 * Shows a list of strings as buttons, one per row. Each button gets a StringClickListener that
 * broadcasts actionName with that row's string. A null list is replaced with an empty one, so
 * getCount needs no null check. Rows reuse a StringHolder2 kept as the view's tag.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1 align="center">字符串列表适配器</h1>
 */
public final class StringListAdapter2 extends BaseAdapter {
    /**
     * The broadcast action that StringClickListener sends; a receiver registered for it gets each
     * tapped string.
     */
    String actionName = "com.example.action.reciremovezztz";
    Context context; // 内容
    private List<String> items;
    private LayoutInflater inflater;

    /**
     * <h2 align="center">构造</h2>
     *
     * @param context  上下文
     * @param strlist  字符串列表
     */
    public StringListAdapter2(Context context, List<String> strlist) {
        this.context = context;

        this.items = strlist;
        if (items == null)
            items = new ArrayList<String>();
        inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the string, so getItem yields an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 重写getView()方法，主要时为了优化
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StringHolder2 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item, null);
            holder = new StringHolder2(this);
            holder.button = (Button) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (StringHolder2) convertView.getTag();
        }

        String item = items.get(position);
        holder.button.setText(item);

        // Replaced on every bind so a recycled button sends the string it now shows.
        holder.button.setOnClickListener(new StringClickListener(StringListAdapter2.this, item));
        return convertView;
    }


}
