package com.melvelin.gccss;

import android.content.DialogInterface;

/**
 * Deletes the saved searches of this search type and shows the emptied history
 */
final class ClearHistoryListener implements DialogInterface.OnClickListener {
	final SearchActivity activity;

	ClearHistoryListener(SearchActivity act) {activity = act;}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.searchDataStore.deleteHistory(activity.searchType, activity.app.serverUrl, activity.app.token);
		SearchActivity.showHistory(activity);
		dialog.dismiss();
	}
}
