/*
 * Slides the tab cursor under the selected page of TabHostActivity's ViewPager. Offsets are fixed
 * in the constructor from the activity's initialOffset and cursorWidth, so those must be set
 * before this listener is created. onPageSelected highlights the tab and animates from the old
 * page's offset, taken from activity.currentPage, to the new one, then stores the new index there.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.TranslateAnimation;

/**
 * 
 * @ClassName: MyOnPageChangeListener 页面切换事件处理
 */
public class TabHostActivity$MyOnPageChangeListener implements OnPageChangeListener {

	final TabHostActivity activity;
	int oneOffset;
	int twoOffset;

	public TabHostActivity$MyOnPageChangeListener(TabHostActivity activity) {
		this.activity = activity;
		// Distance between the cursor positions of neighbouring tabs. For example, a 1080 px
		// screen and a 72 px cursor give initialOffset 144, so oneOffset = 144*2+72 = 360, a third
		// of the screen, and twoOffset = 720.
		oneOffset = activity.initialOffset * 2 + activity.cursorWidth;
		twoOffset = oneOffset * 2;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		TranslateAnimation animation = null;
		activity.highlightTab(index);
		switch (index) {

		case 0:
			if (activity.currentPage == 1) {
				animation = new TranslateAnimation(oneOffset, 0, 0, 0);
			} else if (activity.currentPage == 2) {
				animation = new TranslateAnimation(twoOffset, 0, 0, 0);
			}
			break;
		case 1:
			if (activity.currentPage == 0) {
				animation = new TranslateAnimation(0,
						oneOffset, 0, 0);
			} else if (activity.currentPage == 2) {
				animation = new TranslateAnimation(twoOffset, oneOffset, 0,
						0);
			}
			break;
		case 2:
			if (activity.currentPage == 0) {
				animation = new TranslateAnimation(0,
						twoOffset, 0, 0);
			} else if (activity.currentPage == 1) {
				animation = new TranslateAnimation(oneOffset, twoOffset, 0,
						0);
			}
			break;
		}
		// Updated only after the switch, which reads the old value to pick the start offset.
		activity.currentPage = index;
		animation.setFillAfter(true);// True:图片停在动画结束位置
		animation.setDuration(300);
		activity.cursor.startAnimation(animation);
	}

}
