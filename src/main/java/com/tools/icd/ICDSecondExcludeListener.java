/*
 * Reloads the exclude list through ICDSecondActivity.loadExcludeList each time the list's refresh
 * callback fires.
 */
package com.tools.icd;

import com.melvelin.gccss.ListRefreshCallback;

final class ICDSecondExcludeListener implements ListRefreshCallback {

	final ICDSecondActivity activity;
	
	ICDSecondExcludeListener(final ICDSecondActivity icdSecondActivity) {
		this.activity = icdSecondActivity;
	}
	
	@Override
	public final void onRefresh() {
		activity.loadExcludeList();
	}
}
