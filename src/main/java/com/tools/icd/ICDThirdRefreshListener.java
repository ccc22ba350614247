/*
 * Reloads the list through ICDThirdActivity.loadItems each time the list's refresh callback fires.
 */
package com.tools.icd;

import com.melvelin.gccss.ListRefreshCallback;

final class ICDThirdRefreshListener implements ListRefreshCallback {

	final ICDThirdActivity activity;
	
	ICDThirdRefreshListener(final ICDThirdActivity icdThirdActivity) {
		this.activity = icdThirdActivity;
	}
	
	@Override
	public final void onRefresh() {
		activity.loadItems();
	}
}
