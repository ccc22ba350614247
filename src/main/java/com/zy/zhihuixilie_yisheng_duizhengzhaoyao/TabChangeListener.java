package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final SCHYZX activity;

	TabChangeListener(SCHYZX paramSCHYZX) {
		this.activity = paramSCHYZX;
	}

	@Override
	public final void onTabChanged(String paramString) {
		// currentTab is stored before any branch, so it holds even a tab name that matches none
		this.activity.currentTab = paramString;
		if (paramString.equals("活跃")) {
			this.activity.clearButton.setVisibility(8);
			this.activity.completeButton.setVisibility(8);
			this.activity.editButton.setVisibility(0);
			this.activity.loadActive();
		} else if (paramString.equals("收藏")) {
			this.activity.clearButton.setVisibility(8);
			this.activity.completeButton.setVisibility(8);
			this.activity.editButton.setVisibility(0);
			this.activity.loadCollection();
		} else if (paramString.equals("咨询")) {
			// the consult tab hides all three buttons and loads with an empty mode; the other two
			// tabs keep only the edit button
			this.activity.clearButton.setVisibility(8);
			this.activity.completeButton.setVisibility(8);
			this.activity.editButton.setVisibility(8);
			this.activity.searchKnowledge("");
		}
	}
}
