package com.melvelin.medicinebook;

import android.widget.TabHost;

/**
 * Moves the tab host to the tab whose tag the change event reports, when it is on another tab.
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {

	final KnowledgeClassifyActivity activity;
	TabChangeListener(KnowledgeClassifyActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		if (!tabId.equals(activity.tabHost.getCurrentTabTag())) {
			activity.tabHost.setCurrentTabByTag(tabId);
		}
	}

}
