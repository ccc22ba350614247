/*
 * List adapter that shows each referral institution's hospitalName as a bare TextView, one row per
 * entry in the given list.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 转诊机构适配器
 */
final class HospitalAdapter extends BaseAdapter {

    final MyZhuanZhenJiGouActivity activity;
    Context context;
    /**
     * The caller's list, held by reference. getCount reads its size on every call, so it must be
     * non-null.
     */
    List<AppointmentInfo> items;

    public HospitalAdapter(MyZhuanZhenJiGouActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers cannot look
        // rows up through the adapter.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppointmentInfo item = items.get(position);
        // A new TextView is built on each call, and convertView is ignored.
        TextView view = new TextView(context);
        view.setText(item.hospitalName);
        return view;
    }
}
