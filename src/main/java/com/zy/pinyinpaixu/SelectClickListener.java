/*
 * Broadcasts a tapped chip's item with the adapter's action. The activity's receiver then flips
 * that item, deselecting it, since the grid shows only selected items.
 */
package com.zy.pinyinpaixu;

import android.content.Intent;
import android.view.View;

final class SelectClickListener implements View.OnClickListener {
    final SymptomAdapter adapter;
    private final PinyinItem pinyinItem;
    
    SelectClickListener(SymptomAdapter adapter,PinyinItem pinyinItem){
    	this.adapter = adapter;
		this.pinyinItem = pinyinItem;
    }

		@Override
		public final void onClick(View arg0) {
			//刷新选择症状栏
			Intent intent =  new Intent ();
			intent.setAction(adapter.action);
			// The item travels as a serialized extra, so the receiver matches it back to the list
			// by name, not by identity.
			intent.putExtra("zz", pinyinItem);
			adapter.context.sendBroadcast(intent);
			
		}

	}
