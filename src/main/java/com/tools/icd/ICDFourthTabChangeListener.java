/*
 * Loads each tab's list on demand in ICDFourthActivity. key is the tag given in newTabSpec, and a
 * list is fetched only while it is still empty, so going back to a filled tab reuses its rows.
 */
package com.tools.icd;

import android.widget.TabHost;

final class ICDFourthTabChangeListener implements TabHost.OnTabChangeListener {
	final ICDFourthActivity activity;

	ICDFourthTabChangeListener(ICDFourthActivity iCDFourthActivity) {
		activity = iCDFourthActivity;
	}

	@Override
	public void onTabChanged(String key) {
		if (key.equals("ICD列表")) { // 如果当前Tab是第一个Tab
			if (activity.includeItems.size() == 0) { // 如果数据为空，重新加载
				activity.loadIncludeList();
			}
		} else if (key.equals("ICD不包括")) {
			if (activity.excludeItems.size() == 0) { // 如果数据为空，重新加载
				activity.loadExcludeList();
			}
		}
	}
}
