/*
 * Receives TabHost tab changes and checks the new tab's id against the tags "导航模式" and "问答模式".
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener
{
	final Demo activity;

	TabChangeListener(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public void onTabChanged(String tabId)
	{
		if (tabId.equals("导航模式"))
		{
		}
		else if (tabId.equals("问答模式"))
		{
		}
	}
}
