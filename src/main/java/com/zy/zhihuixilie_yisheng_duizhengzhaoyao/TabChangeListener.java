/*
 * Records the selected tab tag in SCHYZX.currentTab, then sets the button visibilities and loads
 * the content for that tag. The clear and complete buttons are hidden on all three known tabs. The
 * edit button shows only on "活跃" and "收藏". A tag not listed here only updates currentTab.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.widget.TabHost;
import android.view.View;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final SCHYZX activity;

	TabChangeListener(SCHYZX paramSCHYZX) {
		this.activity = paramSCHYZX;
	}

	@Override
	public final void onTabChanged(String paramString) {
		this.activity.currentTab = paramString;
		if (paramString.equals("活跃")) {
			this.activity.clearButton.setVisibility(View.GONE);
			this.activity.completeButton.setVisibility(View.GONE);
			this.activity.editButton.setVisibility(View.VISIBLE);
			this.activity.loadActive();
		} else if (paramString.equals("收藏")) {
			this.activity.clearButton.setVisibility(View.GONE);
			this.activity.completeButton.setVisibility(View.GONE);
			this.activity.editButton.setVisibility(View.VISIBLE);
			this.activity.loadCollection();
		} else if (paramString.equals("咨询")) {
			this.activity.clearButton.setVisibility(View.GONE);
			this.activity.completeButton.setVisibility(View.GONE);
			this.activity.editButton.setVisibility(View.GONE);
			// The "咨询" tab loads its content through searchKnowledge with an empty mode string,
			// while the refresh listener passes "resh".
			this.activity.searchKnowledge("");
		}
	}
}
