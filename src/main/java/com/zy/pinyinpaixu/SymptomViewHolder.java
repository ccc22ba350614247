/*
 * Keeps a chip's text view in the view's tag so that a reused chip view skips findViewById.
 */
package com.zy.pinyinpaixu;

import android.widget.TextView;

public final class SymptomViewHolder {
	public TextView text;
    final SymptomAdapter adapter;
    
    public SymptomViewHolder(SymptomAdapter adapter){
    	this.adapter = adapter;
    }
}
