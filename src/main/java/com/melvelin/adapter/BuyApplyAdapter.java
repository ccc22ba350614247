/*
 * Shows book rows with name, description and cost taken from each item map, and starts a
 * BuyApplyImageTask on every bind to download the row's image into its image view. The task is
 * stored in that view's tag, so binding a recycled row first cancels the download started for its
 * earlier position.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

import java.util.List;
import java.util.Map;

public final class BuyApplyAdapter extends BaseAdapter {
	  public BuyApplyAdapter(Context context, List<Map<String, String>> items) {
			this.context = context;
			this.items = items;
  }

  Context context;
  
  List<Map<String, String>> items;

  @Override
  public final int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public final Object getItem(int i) {
    // Always returns null, so callers cannot get the row data through getItem.
    return null;
  }

  @Override
  public final long getItemId(int i) {
    return i;
  }

  /**
   * These fields are shared by all rows and overwritten on every getView call; they only hold the
   * views of the row being bound.
   */
  TextView imageView,nameView,descView,costView;
  
  @Override
  public final View getView(int paramInt, View convertView, android.view.ViewGroup parent){
    
	  if(convertView == null){
		  
		 convertView=LayoutInflater.from(context).inflate(R.layout.item_buyapplist, null);
	  }
	  // 复用的视图也要取它自己的控件
	  imageView=(TextView)convertView.findViewById(R.id.apply_image);
	  nameView=(TextView)convertView.findViewById(R.id.apply_name);
	  descView=(TextView)convertView.findViewById(R.id.apply_des);
	  costView=(TextView)convertView.findViewById(R.id.apply_cost);
	  costView.setText(items.get(paramInt).get("bookcost"));
	  descView.setText(items.get(paramInt).get("bookdes"));
	  nameView.setText(items.get(paramInt).get("bookname"));
	  
	  // Without this cancel, an older download that finishes late could paint another row's image
	  // onto this recycled view.
	  Object previousTask = imageView.getTag();
	  if (previousTask instanceof AsyncTask) {
		  ((AsyncTask<?, ?, ?>) previousTask).cancel(true);
	  }
	  BuyApplyImageTask imageTask = new BuyApplyImageTask(this, imageView);
	  imageView.setTag(imageTask);
	  imageTask.execute(new String[]{items.get(paramInt).get("bookimg")});
	return convertView;
  
  }

 
}
