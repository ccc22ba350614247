/*
 * Reloads the include list through ICDSecondActivity.loadIncludeList each time the list's refresh
 * callback fires.
 */
package com.tools.icd;

import com.melvelin.gccss.ListRefreshCallback;

final class ICDSecondRefreshListener implements ListRefreshCallback {

	final ICDSecondActivity activity;
	
	ICDSecondRefreshListener(final ICDSecondActivity icdSecondActivity) {
		this.activity = icdSecondActivity;
	}
	
	@Override
	public final void onRefresh() {
		activity.loadIncludeList();
	}
}
