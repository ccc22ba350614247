/*
 * Broadcasts the tapped symptom item on the adapter's action, with the item under "z" and "status"
 * false, which SelectionReceiver reads as isAdd.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;

import com.melvelin.guidetodeduce.SymptomItem;

final class SelectionClickListener implements View.OnClickListener
{
	private final SymptomItem item;
	final SelectionAdapter adapter;

	SelectionClickListener(SelectionAdapter adapter0, SymptomItem item0)
	{
		this.adapter = adapter0;
		this.item = item0;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setAction(adapter.action);
		intent.putExtra("z", item);
		intent.putExtra("status", false);
		adapter.context.sendBroadcast(intent);
	}
}
