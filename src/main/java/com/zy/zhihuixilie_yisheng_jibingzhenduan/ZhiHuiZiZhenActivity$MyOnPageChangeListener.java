/*
 * Moves the tab cursor of ZhiHuiZiZhenActivity when the pager selects a page. It updates the tab
 * backgrounds, slides cursorView from the old slot to the new one over 300 ms, and records the new
 * index in currentIndex.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ZhiHuiZiZhenActivity$MyOnPageChangeListener implements
		OnPageChangeListener {
	int secondOffset;
	int thirdOffset;
	final ZhiHuiZiZhenActivity activity;

	public ZhiHuiZiZhenActivity$MyOnPageChangeListener(ZhiHuiZiZhenActivity activity) {
		super();
		this.activity = activity;
		// One slot is the offset on both sides plus the image width, which is a third of the
		// screen. At 1080 px with a 72 px image, offset is 144, secondOffset is 360 and
		// thirdOffset is 720.
		secondOffset = activity.offset * 2 + activity.imageWidth;
		thirdOffset = secondOffset * 2;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		Animation animation = null;
		activity.updateTabBackground(position);
		switch (position) {
		case 0:
			if (activity.currentIndex == 1) {
				animation = new TranslateAnimation(secondOffset, 0, 0, 0);
			} else if (activity.currentIndex == 2) {
				animation = new TranslateAnimation(thirdOffset, 0, 0, 0);
			}
			break;
		case 1:
			if (activity.currentIndex == 0) {
				animation = new TranslateAnimation(0, secondOffset, 0, 0);
			} else if (activity.currentIndex == 2) {
				animation = new TranslateAnimation(thirdOffset, secondOffset, 0, 0);
			}
			break;
		case 2:
			if (activity.currentIndex == 0) {
				animation = new TranslateAnimation(0, thirdOffset, 0, 0);
			} else if (activity.currentIndex == 1) {
				animation = new TranslateAnimation(secondOffset, thirdOffset, 0, 0);
			}
			break;
		default:
			break;
		}
		// currentIndex is read above to pick the start point, so it must change only after the
		// animation is built; fillAfter keeps the cursor at its end position.
		activity.currentIndex = position;
		animation.setFillAfter(true);
		animation.setDuration(300);
		activity.cursorView.startAnimation(animation);
	}
}
