/*
 * Shows apps from string maps with a name, a description, a logo downloaded by FindAppImageTask
 * and a download button. Views are cached in a FindAppHolder kept in the row's tag, and the
 * running logo task is kept in the icon's tag. Each bind gives the download button a new
 * FindAppDownloadListener built with that row's appUrl, so a recycled row never keeps the earlier
 * row's link.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;
import java.util.Map;

/**
 * 发现adapter
 */
public final class FindAppAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  Context context;
  private  List<Map<String, String>> items;

  public FindAppAdapter(Context context, List<Map<String, String>> items) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  @Override
  public final int getCount() {
    // A null list reports zero rows; otherwise the result is the list's size, which is zero for an
    // empty list.
    return items != null && items.size()>0 ?items.size():0;
  }

  @Override
  public final Object getItem(int position) { 
    // Throws for a null list or an out-of-range position, unlike getCount.
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    FindAppHolder localHolder = null; 
    if (convertView == null) {
      localHolder = new FindAppHolder(this);
      convertView = this.inflater.inflate(R.layout.list_find,
          null);
      localHolder.iconView = (TextView) convertView.findViewById(R.id.apply_image);
      localHolder.nameView = (TextView) convertView.findViewById(R.id.apply_name);
      localHolder.descView = (TextView) convertView.findViewById(R.id.apply_des);
      localHolder.downloadView = (TextView) convertView.findViewById(R.id.textdownload);  
      
      convertView.setTag(localHolder);
    } else {
      localHolder = (FindAppHolder) convertView.getTag();
    }
    
    // Each value is read with toString, so a missing "appName", "appLogo", "appDes" or "appUrl"
    // key throws NullPointerException.
    localHolder.nameView.setText(items.get(position).get("appName").toString());
   // A new download starts on every bind, including a recycled view, so the logo is fetched each
   // time its row is shown. The row's earlier download is cancelled first.
   Object previousTask = localHolder.iconView.getTag();
   if (previousTask instanceof AsyncTask) {
     ((AsyncTask<?, ?, ?>) previousTask).cancel(true);
   }
   FindAppImageTask imageTask = new FindAppImageTask(this, localHolder.iconView);
   localHolder.iconView.setTag(imageTask);
   imageTask.execute(new String[]{items.get(position).get("appLogo").toString()});
    localHolder.descView.setText(items.get(position).get("appDes").toString());
    // The url on the holder is replaced on every bind, so it always belongs to the row now shown.
    localHolder.url=items.get(position).get("appUrl").toString();
    localHolder.downloadView.setOnClickListener(new FindAppDownloadListener(this, localHolder.url));
    return convertView;
  }
}
