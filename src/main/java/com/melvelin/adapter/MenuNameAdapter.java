/*
 * Lists maps by their "U_MENU_NAME" value, one text row each, reusing a NameHolder2 kept as the
 * row's tag. The three-argument constructor hides each row's Jiantou view; its byte argument only
 * selects that constructor, and its value is ignored.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;
import java.util.Map;

/**
 * <h1 align="center">菜单名适配器</h1>
 */
public final class MenuNameAdapter extends BaseAdapter {
    private Context context; // 上下文
    private List<Map<String, String>> items; //列表中每项的数据
    private LayoutInflater inflater;
    /**
     * Read only when a row is first inflated, so a recycled row keeps the visibility it got then.
     */
    private boolean showArrow = true;

    /**
     * <h2 align="center">构造</h2>
     *
     * @param context context
     * @param items   项目数据
     */
    public MenuNameAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;

        this.inflater = LayoutInflater.from(this.context);

        this.items = items;
    }

    public MenuNameAdapter(Context context, List<Map<String, String>> items, byte t) {
        this.context = context;

        this.inflater = LayoutInflater.from(this.context);

        this.items = items;
        showArrow = false;
    }

    public int getCount() {
        // A null list shows as an empty list rather than throwing.
        if (this.items != null)
            return this.items.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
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
        NameHolder2 holder;
        if (convertView == null) {
            holder = new NameHolder2(this);
            convertView = inflater.inflate(R.layout.listview_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_listitem_name);
            if (!showArrow) {
                TextView up = (TextView) convertView.findViewById(R.id.Jiantou);
                up.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (NameHolder2) convertView.getTag();
        }

        try {
            // An exception here, such as one from a position past the list end, is logged under
            // the tag "ss", and the row keeps its previous text.
            holder.nameView.setText(this.items.get(position).get("U_MENU_NAME"));
        } catch (Exception e) {
            Log.e("ss", e.getMessage());
        }
        return convertView;
    }

}
