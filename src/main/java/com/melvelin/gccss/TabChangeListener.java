package com.melvelin.gccss;

import android.widget.TabHost;

/**
 * Opening the 历史 tab shows the saved searches
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {
	final SearchActivity activity;

	TabChangeListener(SearchActivity act) {activity = act;}

	@Override
	public final void onTabChanged(String tabId) {
		if (tabId.equals("历史")) {
			SearchActivity.showHistory(activity);
		}
	}
}
