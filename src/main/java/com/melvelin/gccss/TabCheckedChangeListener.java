/*
 * Keeps MainActivity's tab host and its currentTab field in step with the bottom radio group.
 * radio_button0 to radio_button4 select tabs 0 to 4, and an unknown id leaves the tab unchanged.
 */
package com.melvelin.gccss;

import android.widget.RadioGroup;

import com.melvelin.zhihuiyisheng.R;

/**
 * Bottom menu: radio button N shows tab N.
 */
final class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;

	TabCheckedChangeListener(MainActivity act) {
		activity = act;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// updateTabIcon runs before currentTab is reassigned below, so during that call currentTab
		// still holds the previous tab.
		activity.updateTabIcon();
		switch (checkedId) {
		case R.id.radio_button0:
			activity.tabHost.setCurrentTab(0);
			break;
		case R.id.radio_button1:
			activity.tabHost.setCurrentTab(1);
			break;
		case R.id.radio_button2:
			activity.tabHost.setCurrentTab(2);
			break;
		case R.id.radio_button3:
			activity.tabHost.setCurrentTab(3);
			break;
		case R.id.radio_button4:
			activity.tabHost.setCurrentTab(4);
			break;
		}
		// currentTab counts from 1, as updateTabIcon reads it
		activity.currentTab = activity.tabHost.getCurrentTab() + 1;
	}
}
