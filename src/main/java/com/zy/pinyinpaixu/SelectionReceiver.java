/*
 * Handles the chip broadcast. It flips the selected flag of each item whose name matches, then
 * rebuilds the grid and redraws the list. A chip tap therefore has the same effect as tapping its
 * row.
 */
package com.zy.pinyinpaixu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SelectionReceiver extends BroadcastReceiver {
    final ActivityAddFriends activity;
    SelectionReceiver(ActivityAddFriends activity){
    	this.activity = activity;
    }

		@Override
		public final void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.wendamoshi")){
				// Kept on the activity as the last item received; the name match below uses it.
				activity.selectedItem  = (PinyinItem) intent.getSerializableExtra("zz");
				for (int i = 0; i < activity.items.size(); i++) {
					if(activity.items.get(i).getName().equals(activity.selectedItem.getName())){
						if(activity.items.get(i).isSelected()){
							activity.items.get(i).setSelected(false);
						}else{
							activity.items.get(i).setSelected(true);
						}
					}
				}
				activity.refreshSelectedGrid();
				activity.adapter.updateItems(activity.items);
			
			}
             }
}
