/*
 * Asks for one selected symptom to be removed by broadcasting it, rather than editing the list
 * directly; RemoveDrugReceiver picks the broadcast up.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.Intent;
import android.view.View;

import com.melvelin.guidetodeduce.SymptomItem;

final class ItemRemoveClickListener implements android.view.View.OnClickListener {

	final SelectedItemAdapter adapter;
	private final SymptomItem item;

	ItemRemoveClickListener(SelectedItemAdapter itemadapter, SymptomItem symptomitem) {
		adapter = itemadapter;
		item = symptomitem;
	}

	public final void onClick(View paramView)
	{
		Intent intent = new Intent();
		intent.setAction(adapter.action);
		// The item travels under "zz" and is read back by RemoveDrugReceiver with
		// getSerializableExtra. The receiver acts only if the adapter's action string equals
		// SecondActivity's removeAction.
		intent.putExtra("zz", item);
		intent.putExtra("status", false);
		adapter.context.sendBroadcast(intent);
	}
}
