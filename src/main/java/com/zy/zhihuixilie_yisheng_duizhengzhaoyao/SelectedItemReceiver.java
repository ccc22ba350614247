/*
 * Handles broadcasts carrying a selected SymptomItem under the "zztz" extra. For the activity's
 * removeAction, it puts the item's name in the search box, adds it to searchHistory, and runs
 * searchMedicines.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.guidetodeduce.SymptomItem;

final class SelectedItemReceiver extends BroadcastReceiver {
	final JianSuoActivity activity;

	SelectedItemReceiver(JianSuoActivity paramJianSuoActivity) {
		this.activity = paramJianSuoActivity;
	}

	@Override
	public final void onReceive(Context paramContext,
			Intent paramIntent) {
		// Any other action is ignored; searchMedicines runs only after the name is in
		// searchHistory.
		if (paramIntent.getAction().equals(this.activity.removeAction)) {
			SymptomItem item = (SymptomItem) paramIntent
					.getSerializableExtra("zztz");
			this.activity.searchInput.setText(item.name);
			this.activity.searchHistory.add(item.name);
			this.activity.searchMedicines();
		}
	}
}
