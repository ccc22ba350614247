/*
 * Sends a pull-to-refresh on the excluded list to ICDFourthActivity.loadExcludeList, which fetches
 * that list again.
 */
package com.tools.icd;

import com.melvelin.gccss.ListRefreshCallback;

final class ICDFourthNoIncludeRetryListener implements ListRefreshCallback {
	final ICDFourthActivity activity;

	ICDFourthNoIncludeRetryListener(ICDFourthActivity iCDFourthActivity) {
		activity = iCDFourthActivity;
	}

	@Override
	public void onRefresh() {
		activity.loadExcludeList();
	}
}
