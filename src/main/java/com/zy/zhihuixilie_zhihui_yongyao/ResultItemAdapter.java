/*
 * A list adapter that shows each selected symptom as one text label. Every label gets its own
 * ResultItemClickListener for its SymptomItem. A click sends a broadcast with the adapter's action
 * string, so whoever listens for that action can remove the symptom. Views are reused through a
 * ResultItemViewHolder stored as the view's tag.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.guidetodeduce.SymptomItem;

import java.util.ArrayList;
import java.util.List;

final class ResultItemAdapter extends BaseAdapter
{

    public ResultItemAdapter(SymptomsOfSelf symptomsOfSelf2, Context context1, List list1)
    {
        this.symptomsOfSelf = symptomsOfSelf2;
        // This broadcast action is read by ResultItemClickListener, and receivers must register
        // for the same string.
        action = "com.example.action.tuidaoremovezztz";
        context = context1;
        items = list1;
        // A null list is replaced by an empty one, so getView and getCount work on a list that is
        // never null after construction.
        if(items == null)
            items = new ArrayList();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount()
    {
        if(items == null && items.size() <= 0)
            return 0;
        else
            return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ResultItemViewHolder resultitemviewholder;
        if(view == null)
        {
            // The view is inflated with no parent, so the root's layout params come from the list
            // when it attaches the view.
            view = inflater.inflate(com.melvelin.zhihuiyisheng.R.layout.item_tuidao_zztz_select, null);
            resultitemviewholder = new ResultItemViewHolder(this);
            resultitemviewholder.label = (TextView)view.findViewById(com.melvelin.zhihuiyisheng.R.id.tv_selected);
            view.setTag(resultitemviewholder);
        } else
        {
            // A recycled view already carries its holder, which saves a second findViewById.
            resultitemviewholder = (ResultItemViewHolder)view.getTag();
        }
        // The position must be within items; the cast assumes every element is a SymptomItem.
        SymptomItem symptomitem = (SymptomItem)items.get(i);
        resultitemviewholder.label.setText(symptomitem.name);
        // The listener is replaced on every bind, so a recycled label always removes the symptom
        // it now shows, not the one it showed before.
        resultitemviewholder.label.setOnClickListener(new ResultItemClickListener(this, symptomitem));
        return view;
    }

    private LayoutInflater inflater;
    private List items;
    String action;
    Context context;
    final SymptomsOfSelf symptomsOfSelf;
}
