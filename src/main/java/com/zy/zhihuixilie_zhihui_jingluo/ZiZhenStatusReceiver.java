/*
 * Handles symptom broadcasts for JL_ZiZhenActivity. When the action equals activity.removeAction,
 * it stores the sent SymptomItem in selectedItem and then calls updateItemState with the status
 * extra, which defaults to false.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.guidetodeduce.SymptomItem;

final class ZiZhenStatusReceiver extends BroadcastReceiver {
	final JL_ZiZhenActivity activity;

	ZiZhenStatusReceiver(JL_ZiZhenActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onReceive(final Context context, final Intent intent) {
		String receivedAction = intent.getAction();
		// Broadcasts with any other action are ignored.
		if (receivedAction.equals(activity.removeAction)) {
			activity.selectedItem = (SymptomItem) intent.getSerializableExtra("zztz");
			boolean isChecked = intent.getBooleanExtra("status", false);
			activity.updateItemState(isChecked);
		}
	}
}
