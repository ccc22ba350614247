/*
 * Lists the selected symptoms for the activity, one text row each. Tapping a row fires a
 * SymptomClickListener, which broadcasts that symptom under actionName. Rows are recycled through
 * a ViewHolder kept in each view's tag.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

final class SymptomAdapter extends BaseAdapter
{
  /**
   * This is the broadcast action SymptomClickListener uses, so a receiver must register for this
   * same string.
   */
  String actionName = "com.demo";
  Context context;
  private List<SymptomItem> items;
  private LayoutInflater inflater;
  final WenDaActivity activity;

  public SymptomAdapter(WenDaActivity activity, Context paramContext, List paramList)
  {
    this.activity = activity;
    this.context = paramContext;
    this.items = paramList;
    // A null list is replaced by an empty one, so items is never null afterwards and getCount
    // returns its size.
    if (this.items == null)
      this.items = new ArrayList();
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    if ((this.items == null) && (this.items.size() <= 0))
      return 0;
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    // Returns the position itself, not the SymptomItem at that position.
    return Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.item_tuidao_zztz_select, null);
      localViewHolder = new ViewHolder(this);
      localViewHolder.textView = ((TextView)paramView.findViewById(R.id.tv_selected));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    SymptomItem localSymptomItem = this.items.get(paramInt);
    localViewHolder.textView.setText(localSymptomItem.name);
    // A new listener is set on every bind because a recycled row may still carry the listener of
    // the item it showed before.
    localViewHolder.textView.setOnClickListener(new SymptomClickListener(this, localSymptomItem));
    return paramView;
  }
}
