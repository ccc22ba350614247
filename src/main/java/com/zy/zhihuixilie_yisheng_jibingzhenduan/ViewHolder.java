/*
 * Holds a symptom row's TextView in the row's tag, so recycled rows skip findViewById.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.widget.TextView;

public final class ViewHolder
{
  public TextView textView;
  final SymptomAdapter adapter;
  
  public ViewHolder(SymptomAdapter adapter) {
	super();
	this.adapter = adapter;
}
}
