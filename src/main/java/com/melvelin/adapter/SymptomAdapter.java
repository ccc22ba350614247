/*
 * Shows SymptomItems as a list of buttons labelled with their name field. SymptomClickListener
 * toggles each item's selected flag and broadcasts actionName with the change. The symptoms list
 * is shared with those listeners, which read and write selected on its items directly. A null list
 * is replaced by an empty one.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1 align="center">症状列表适配器</h1>
 */
public final class SymptomAdapter extends BaseAdapter {
    /**
     * The action that SymptomClickListener broadcasts after each tap.
     */
    String actionName = "com.example.action.tuidaoremovezztz";
    Context context; // 内容
    List<SymptomItem> symptoms;
    private LayoutInflater inflater;

    /**
     * <h2 align="center">构造</h2>
     *
     * @param context  上下文
     * @param strlist  症状列表
     */
    public SymptomAdapter(Context context, List<SymptomItem> strlist) {
        this.context = context;

        this.symptoms = strlist;
        if (symptoms == null)
            symptoms = new ArrayList<SymptomItem>();
        inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        return symptoms.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the SymptomItem.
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
        SymptomHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item, null);
            holder = new SymptomHolder(this);
            holder.button = (Button) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (SymptomHolder) convertView.getTag();
        }

        SymptomItem si = symptoms.get(position);
        holder.button.setText(si.name);
        holder.button.getText().toString();

        // A new listener on each bind ties a recycled button to its current position and item.
        holder.button.setOnClickListener(new SymptomClickListener(SymptomAdapter.this, position, si));
        return convertView;
    }


}
