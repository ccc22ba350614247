/*
 * Shows maps as a list of checkboxes labelled by their "Name" value, and records which ones are
 * checked as a list of their "Id" values in checkedIds. Each getView reuses a CheckBoxHolder kept
 * in the row's tag and gives the box a new CheckClickListener2 for the current position. It then
 * sets the check state from checkedIds, so checked rows stay checked through scrolling and
 * recycling. Callers read checkedIds to learn the selection.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <h1 align="center">列表带复选框适配器</h1>
 */
public final class CheckListAdapter2 extends BaseAdapter {
    private Context context; // 上下文
    List<Map<String, String>> items; //列表中每项的数据
    private LayoutInflater inflater;
    /**
     * Because membership is tested by Id value, two items that share an Id show as checked or
     * unchecked together.
     */
    public List<String> checkedIds = new ArrayList<String>(); // 保存选中的复选框的ID（注：该ID不是本文件中自动生成的ID）

    /**
     * <h2 align="center">构造</h2>
     *
     * @param context context
     * @param items   项目数据
     */
    public CheckListAdapter2(Context context, List<Map<String, String>> items) {
        this.context = context;

        this.inflater = LayoutInflater.from(this.context);

        this.items = items;
    }

    @Override
    public int getCount() {
        if (this.items != null && this.items.size() > 0)
            return items.size();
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
        CheckBoxHolder cbHolder;
        if (convertView == null) {
            cbHolder = new CheckBoxHolder(this);
            convertView = inflater.inflate(R.layout.list_check_item, null);
            cbHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_list_check);
            convertView.setTag(cbHolder);//为view设置标签
        } else {
            cbHolder = (CheckBoxHolder) convertView.getTag();//取出holder
        }

        // A new listener is set on every bind because a recycled box would otherwise still point
        // at its earlier position.
        cbHolder.checkBox.setOnClickListener(new CheckClickListener2(CheckListAdapter2.this, position));

        // The state is set in both branches so a recycled box never keeps the previous row's check
        // mark.
        if (checkedIds.contains(this.items.get(position).get("Id"))) {
            cbHolder.checkBox.setChecked(true);
        } else
            cbHolder.checkBox.setChecked(false);

        try {
            cbHolder.checkBox.setText(this.items.get(position).get("Name"));
        } catch (Exception e) {
            Log.e("ss", e.getMessage());
        }
        return convertView;
    }

}
