/*
 * Lists purchasable menus: each row shows the map's "U_MENU_NAME" and a status label. The label
 * reads 已购买 when "U_MENU_ENABLE_STATE" is "1" and 购买 otherwise. Rows reuse a PurchaseHolder kept
 * as the view's tag.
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
 * <h1 align="center">菜单适配器</h1>
 */

public final class PurchaseListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, String>> items; //列表中每项的数据

    /**
     * <h2 align="center">构造</h2>
     *
     * @param context context
     * @param items   项目数据
     */
    public PurchaseListAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    public int getCount() {
        // A null list shows as an empty list.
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
        PurchaseHolder holder;
        if (convertView == null) {
            holder = new PurchaseHolder(this);
            convertView = inflater.inflate(R.layout.list_add_apply, null);//列表
            holder.iconView = (TextView) convertView.findViewById(R.id.add_apply_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.add_apply_name);
            // The status text goes into the view with the add_apply_date id.
            holder.statusView = (TextView) convertView.findViewById(R.id.add_apply_date);

            convertView.setTag(holder);//为view设置标签
        } else {
            holder = (PurchaseHolder) convertView.getTag();//取出holder
        }

        try {

            holder.nameView.setText(this.items.get(position).get("U_MENU_NAME"));
            // If the state key is absent, equals is called on null and throws; the catch below
            // then runs, and the status view keeps whatever a recycled row showed.
            if (this.items.get(position).get("U_MENU_ENABLE_STATE").equals("1"))
                holder.statusView.setText("已购买");
            else
                holder.statusView.setText("购买");
        } catch (Exception e) {
            // The failing item's contents and its position are logged under the tag 位置.
            Log.e("位置", this.items.get(position).toString());
            Log.e("位置", String.valueOf(position));
        }
        return convertView;
    }

}
