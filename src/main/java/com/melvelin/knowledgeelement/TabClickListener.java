/*
 * Moves the activity's pager to the page index fixed at construction; the activity creates one
 * listener per tab, with indices 0, 1 and 2.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

public final class TabClickListener implements
		android.view.View.OnClickListener {

	public final void onClick(View view) {
		activity.viewPager.setCurrentItem(tabIndex);
	}
	
	final KnowLedgeEleMainActivity activity;
	private  int tabIndex=0;

//一个带有KnowLedgeEleMainActivity和int类型的变量参数的构造函数
	public TabClickListener(KnowLedgeEleMainActivity knowledgelemainactivity, int indext) {
		activity = knowledgelemainactivity;
		tabIndex = indext;
	}

	

}
