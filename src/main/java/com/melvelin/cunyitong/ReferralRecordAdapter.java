/*
 * List adapter that binds each AppointmentInfo's name, status and hospitalName into an inflated
 * yuyuejilu_item row. Rows are recycled: a row is inflated only when convertView is null, and its
 * three TextViews are cached in a ViewHolder2 stored as the row's tag. Later calls only rebind the
 * text.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;

/**
 * 转诊记录适配器
 */
public final class ReferralRecordAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, and getCount reads its size on every call, so rows the caller adds show
     * after notifyDataSetChanged.
     */
    List<AppointmentInfo> items;

    public ReferralRecordAdapter(Context context, List<AppointmentInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // getItem returns null for every position, while getItemId returns the position itself.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder2(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.yuyuejilu_item, null);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_zhuanzhenjilu_name);
            viewHolder.statusView = (TextView) convertView
                    .findViewById(R.id.tv_zhuanzhenjilu_zt);
            viewHolder.hospitalView = (TextView) convertView
                    .findViewById(R.id.tv_zhuanzhenjilu_jigou);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row's tag must be the ViewHolder2 set in the branch above, or the cast
            // fails.
            viewHolder = (ViewHolder2) convertView.getTag();
        }
        AppointmentInfo dataItem = items.get(position);
        viewHolder.nameView.setText(dataItem.name);
        viewHolder.statusView.setText(dataItem.status);
        viewHolder.hospitalView.setText(dataItem.hospitalName);
        return convertView;
    }
}
