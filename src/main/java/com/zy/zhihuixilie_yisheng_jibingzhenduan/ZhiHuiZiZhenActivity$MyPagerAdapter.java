/*
 * Serves a fixed list of prebuilt page views to the ViewPager. instantiateItem adds the view at a
 * position and returns that same view as the page key, isViewFromObject matches by identity, and
 * destroyItem removes the view again.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ZhiHuiZiZhenActivity$MyPagerAdapter extends PagerAdapter {

	
	List<View> pageViews = new ArrayList<View>();
	final ZhiHuiZiZhenActivity activity;

	public ZhiHuiZiZhenActivity$MyPagerAdapter(ZhiHuiZiZhenActivity activity,
			ArrayList<View> pageViews) {
		super();
		this.activity = activity;
		// Stores the caller's list reference in place of the empty default, so getCount follows
		// that list.
		this.pageViews = pageViews;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		((ViewPager) container).removeView(pageViews.get(position));

	}

	@Override
	public int getCount() {

		return pageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {

		((ViewPager) container).addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return (view == object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {

		// No state is saved, so restoreState has nothing to read back.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
}
