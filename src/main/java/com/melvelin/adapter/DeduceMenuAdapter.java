/*
 * Lists menu names from string maps, showing each map's "U_MENU_NAME" value in a reused row whose
 * TextView is cached in a DeduceMenuHolder stored in the view tag.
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

public final class DeduceMenuAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private Context context;
  private  List<Map<String, String>> items;

  public DeduceMenuAdapter(Context context, List<Map<String, String>> items) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  @Override
  public final int getCount() {
    // A null list reports zero rows, so getView is not asked for any.
    return items != null ?items.size():0;
  }

  @Override
  public final Object getItem(int position) { 
    // Unlike getCount, this does not guard against a null list, and it throws for an out-of-range
    // position.
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    DeduceMenuHolder localHolder = null;
    if (convertView == null) {
      localHolder = new DeduceMenuHolder(this);
      convertView = this.inflater.inflate(R.layout.list_deduce,
          null);
      localHolder.nameView = (TextView) convertView.findViewById(R.id.list_deduce_name);
      convertView.setTag(localHolder);
    } else {
      // Recycled views already carry their holder, so findViewById runs only once per inflated
      // row.
      localHolder = (DeduceMenuHolder) convertView.getTag();
    }
    // Any exception while binding is logged under the tag "ss", and the row is returned with its
    // earlier text.
    try{
    	localHolder.nameView.setText(items.get(position).get("U_MENU_NAME"));
    }catch(Exception e){
    	Log.e("ss", e.getMessage());
    }
    return convertView;
  }
}
