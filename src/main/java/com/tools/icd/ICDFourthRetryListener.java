/*
 * Sends a pull-to-refresh on the included list to ICDFourthActivity.loadIncludeList, which fetches
 * it again.
 */
package com.tools.icd;

import com.melvelin.gccss.ListRefreshCallback;

final class ICDFourthRetryListener implements ListRefreshCallback {
	final ICDFourthActivity activity;

	ICDFourthRetryListener(ICDFourthActivity iCDFourthActivity) {
		activity = iCDFourthActivity;
	}

	@Override
	public void onRefresh() {
		activity.loadIncludeList();
	}
}
