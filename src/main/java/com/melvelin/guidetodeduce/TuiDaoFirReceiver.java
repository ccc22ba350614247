/*
 * Receives broadcasts for TuiDaoFirFragment and acts on the action name. A range action carries a
 * CategoryItem under "select" and reloads symptoms for it. A delete action carries a symptom under
 * "zztz", with a status flag that is passed to setItemChecked.
 */
package com.melvelin.guidetodeduce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TuiDaoFirReceiver extends BroadcastReceiver {
	final TuiDaoFirFragment fragment;
	TuiDaoFirReceiver(TuiDaoFirFragment this1){
		fragment=this1;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		if (action.equals(fragment.rangeAction)) {
			
			fragment.category = (CategoryItem) intent.getSerializableExtra("select");
			
			// The reload and the search reset happen only when a category with a key arrived,
			// though fragment.category is overwritten even with null.
			if(fragment.category!=null && fragment.category.key!=null)
			{
				fragment.loadData(fragment.category.key);
				fragment.searchInput.setText("");
			}
			
		}else if (action.equals(fragment.deleteAction)) {
			
			fragment.currentItem = (SymptomItem) intent.getSerializableExtra("zztz");
			// Defaults to false when the intent has no status extra.
			boolean flag = intent.getBooleanExtra("status", false);
			fragment.setItemChecked(flag);
		}
	}
}
