/*
 * Loads a tab's list lazily when the tab is selected. The IDs must match the tab tags exactly, a
 * list is fetched only while it is empty, and any other tab ID does nothing.
 */
package com.tools.icd;

import android.widget.TabHost;

final class ICDSecondTabChangeListener implements 
	TabHost.OnTabChangeListener {
	
	final ICDSecondActivity activity;

	ICDSecondTabChangeListener(final ICDSecondActivity icdSecondActivity) {
		this.activity = icdSecondActivity;
	}

	@Override
	public final void onTabChanged(final String tabID) {
		
		if(tabID.equals("ICD列表")) {
			if (activity.includeItems.size() == 0) {
				activity.loadIncludeList();
			}
		}
		else if(tabID.equals("ICD不包括")) {
			if(activity.excludeItems.size() == 0) {
				activity.loadExcludeList();
			}
		}
	}
}
