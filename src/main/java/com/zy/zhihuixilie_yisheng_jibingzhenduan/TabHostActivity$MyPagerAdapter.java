/*
 * Serves a fixed list of already built views to TabHostActivity's ViewPager. instantiateItem adds
 * the view at a position to the pager and returns that same view as the page key. isViewFromObject
 * matches by identity, and destroyItem removes the view again. Each view therefore stays in the
 * list and is re-added whenever the pager needs it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: MyPagerAdapter 默认适配器
 */
public class TabHostActivity$MyPagerAdapter extends PagerAdapter {

	final TabHostActivity activity;
	List<View> pages = new ArrayList<View>();

	public TabHostActivity$MyPagerAdapter(TabHostActivity activity, ArrayList<View> list) {
		this.activity = activity;
		this.pages = list;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {

		// Returning null means the adapter saves no page state of its own.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}
}
