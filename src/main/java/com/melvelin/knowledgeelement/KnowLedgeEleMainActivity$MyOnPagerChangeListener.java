/*
 * Keeps the three tab labels in step with the pager. When a page is selected, the matching tab
 * gets the xian background and the other two get the empty one. The scroll callbacks do nothing,
 * and a position other than 0, 1 or 2 matches no case and leaves the tabs unchanged.
 */
package com.melvelin.knowledgeelement;

import android.support.v4.view.ViewPager;

import com.melvelin.zhihuiyisheng.R;

/**
 * 页卡切换监听
 */
public class KnowLedgeEleMainActivity$MyOnPagerChangeListener implements ViewPager.OnPageChangeListener {

	
/**
 * Owning activity whose tab views are restyled; set once in the constructor.
 */
final KnowLedgeEleMainActivity activity;

	


public KnowLedgeEleMainActivity$MyOnPagerChangeListener(KnowLedgeEleMainActivity activity)
{
	   this.activity = activity;
}



@Override
public void onPageScrollStateChanged(int state) {

}

@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

}

@Override
public void onPageSelected(int position) {
	switch (position) {
	case 0:
		this.activity.tabConcept.setBackgroundResource(R.drawable.xian);
		this.activity.tabElement.setBackgroundResource(R.drawable.ic_bg_empty);
		this.activity.tabCorrelation.setBackgroundResource(R.drawable.ic_bg_empty);
		break;
	case 1:
		this.activity.tabConcept.setBackgroundResource(R.drawable.ic_bg_empty);
		this.activity.tabElement.setBackgroundResource(R.drawable.xian);
		this.activity.tabCorrelation.setBackgroundResource(R.drawable.ic_bg_empty);
		break;
	case 2:
		this.activity.tabConcept.setBackgroundResource(R.drawable.ic_bg_empty);
		this.activity.tabElement.setBackgroundResource(R.drawable.ic_bg_empty);
		this.activity.tabCorrelation.setBackgroundResource(R.drawable.xian);
		break;
	}
}
}
