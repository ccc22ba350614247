package com.melvelin.guidetodeduce;

import android.widget.TabHost;

/**
 * Loads the history list when its tab is chosen.
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {
	final TuiDaoFirFragment fragment;

	TabChangeListener(TuiDaoFirFragment this1) {
		fragment = this1;
	}

	@Override
	public final void onTabChanged(String tabId) {
		if (tabId.equals("历史")) {
			fragment.refreshList();
		}
	}
}
