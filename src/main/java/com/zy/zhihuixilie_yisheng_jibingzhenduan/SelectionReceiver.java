/*
 * Handles broadcasts whose action equals activity.actionName: it stores the item from "z" as
 * selectedItem and passes it, with the "status" flag (false when absent), to updateSelection.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.guidetodeduce.SymptomItem;

/**
 * 广播BroadcastReceiver 针对广播事件进行管理
 */
final class SelectionReceiver extends BroadcastReceiver
{
	final Demo activity;

	SelectionReceiver(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals(activity.actionName))
		{
			activity.selectedItem = (SymptomItem) intent.getSerializableExtra("z");
			boolean isAdd = intent.getBooleanExtra("status", false);
			activity.updateSelection(activity.selectedItem, isAdd);
		}
	}
}
