/*
 * Broadcasts on the adapter's removeAction when a selected symptom's label is tapped. The item
 * goes under "zztz" and status is false, the same extra keys TuiDaoFirReceiver reads.
 */
package com.melvelin.guidetodeduce;

import android.content.Intent;
import android.view.View;

// 点击某个症状，取消匹配该症状
final class RemoveItemClickListener implements View.OnClickListener {
	final SelectedItemAdapter adapter;
	
	RemoveItemClickListener(SelectedItemAdapter this1,SymptomItem item){
		adapter=this1;
		this.item=item;
	}
	private final SymptomItem item;
	
	@Override
	public final void onClick(View view) {
		
		Intent intent=new Intent();
		//设置广播接收者的action
		intent.setAction(adapter.removeAction);
		//设置要传递的数据
		intent.putExtra("zztz", item);
		intent.putExtra("status", false);
		adapter.context.sendBroadcast(intent);
	}
}
