/*
 * Broadcasts the tapped symptom with the adapter's action, the item under "zztz" and status false.
 * ZiZhenStatusReceiver reads these extras.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Intent;
import android.view.View;

import com.melvelin.guidetodeduce.SymptomItem;

final class SymptomSelectClickListener implements View.OnClickListener {
	final SymptomAdapter adapter;
	private final SymptomItem item;

	SymptomSelectClickListener(SymptomAdapter adapter, SymptomItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent();
		intent.setAction(adapter.action);
		intent.putExtra("zztz", item);
		// The status is always false from this sender, so the receiver always passes false on.
		intent.putExtra("status", false);
		adapter.context.sendBroadcast(intent);
	}
}
