package com.melvelin.gccss;

import android.view.View;
import android.widget.TabHost;

/**
 * Switches between 历史 and 收藏: sets the title, leaves edit mode and reloads the lists
 */
final class TabChangeListener2 implements TabHost.OnTabChangeListener {
	final ActiveAndCollectionActivity activity;

	TabChangeListener2(ActiveAndCollectionActivity act) {activity = act;}

	@Override
	public final void onTabChanged(String tabId) {
		activity.currentTab = tabId;
		activity.titleView.setText(tabId);
		activity.editMode = false;
		activity.clearView.setVisibility(View.GONE);
		activity.completeView.setVisibility(View.GONE);
		activity.editView.setVisibility(View.VISIBLE);
		activity.loadActive();
		activity.loadCollection();
	}
}
