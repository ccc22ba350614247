/*
 * Handles a choice in ActiveActivity's item dialog. When the chosen label from R.array.chose is
 * "删除", it deletes the row named itemName from the table that typeId selects and reloads that
 * list.
 */
package com.melvelin.gccss;

import android.content.DialogInterface;

import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;

/**
 * 删除项目
 */
final class DeleteItemListener implements DialogInterface.OnClickListener {
	final ActiveActivity activity;
	private final String itemName;
	HashMap<String, Object> params = null;
	DeleteItemListener(ActiveActivity act, String name) {
		activity = act;
		itemName = name;
		params = new HashMap<String, Object>();
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String[] chose = activity.getResources().getStringArray(R.array.chose);
		String str = chose[which];
		
		if (str.equals("删除")) {
			// typeId "111" maps to deducetable, "3" to history_table and "2" to apptooltable; any
			// other typeId deletes nothing.
			if (activity.typeId.equals("111")) {
				activity.database.delete("deducetable", "deducesymname=?", new String[]{itemName});
				
				activity.loadDeduces();
			} else if (activity.typeId.equals("3")) {
				activity.database.delete("history_table", "historyname=?", new String[]{itemName});
				
				activity.loadHistory();
			} else if (activity.typeId.equals("2")) {
				activity.database.delete("apptooltable", "apptoolname=?", new String[]{itemName});
				
				activity.loadAppTools();
			}
		}
	}
}
