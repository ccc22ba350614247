package com.melvelin.medicinebook;

import android.widget.TabHost;

/**
 * Moves the tab host to the tab whose tag the change event reports.
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {

	final KnowledgeClassifyActivity activity;
	TabChangeListener(KnowledgeClassifyActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		activity.tabHost.setCurrentTabByTag(tabId);
	}

}
