/*
 * Handles confirmation of clearing the symptom history in TuiDaoFirFragment. It empties the
 * in-memory list, rebinds the list view, asks dataStore to delete the stored history, then shows a
 * toast and closes the dialog.
 */
package com.melvelin.guidetodeduce;

import android.content.DialogInterface;

import com.melvelin.knowledgemining.ToastUtil;

final class ClearHistoryListener implements android.content.DialogInterface.OnClickListener {
	
	final TuiDaoFirFragment fragment;
	
	ClearHistoryListener(TuiDaoFirFragment this1){
		fragment=this1;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
		fragment.historyItems.clear();
		HistoryAdapter adapter = new HistoryAdapter(fragment.context, fragment.historyItems);
		fragment.listView.setAdapter(adapter);
		
		// This runs after the local list has already been cleared, and its outcome is not
		// examined, so the list shows empty either way.
		fragment.dataStore.deleteHistory("4",fragment.app.serverUrl,fragment.app.token);
		ToastUtil.showToast(fragment.context, "清空历史成功!");
		arg0.dismiss();
	}
	
}
