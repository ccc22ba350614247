/*
 * Receives the removal broadcast sent by ItemRemoveClickListener, deletes every selected symptom
 * whose name matches the broadcast item, and redraws SecondActivity's grid.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.guidetodeduce.SymptomItem;

final class RemoveDrugReceiver extends BroadcastReceiver {
	
	final SecondActivity activity;

	RemoveDrugReceiver(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	public final void onReceive(Context paramContext, Intent paramIntent)
	{
		// Broadcasts carrying any other action are ignored.
		if (!paramIntent.getAction().equals(activity.removeAction))
			return;
		
		activity.selectedItem = (SymptomItem)paramIntent.getSerializableExtra("zz");	        
        
        // Matching is by name, not by object identity. AddItemClickListener lets each name in only
        // once, so normally at most one entry matches.
        for(int i = 0; i < activity.selectedSymptoms.size(); i++)
        {
        	if(activity.selectedSymptoms.get(i).name.equals(activity.selectedItem.name))
        	{
        		activity.selectedSymptoms.remove(activity.selectedSymptoms.get(i));
        	}
        }	        
        
        activity.populateGrid();
	}
}
