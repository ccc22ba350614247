/*
 * Runs a four-page swipe guide. onCreate inflates four layouts into a ViewPagerAdapter set on the
 * pager and registers this activity for page changes. It then calls initIndicators, which binds
 * the first four children of the ll layout as dots. A disabled dot marks the current page.
 * onPageSelected moves the disabled state from the old index to the new one and records the new
 * index in currentPage.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvelin.adapter.ViewPagerAdapter;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 * 
 * 
 */
public class GuideActivity extends MyActivity implements ViewPager.OnPageChangeListener {


	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	private List<View> pages;
	private ImageView[] indicators;
	private int currentPage;

	/**
	 * 初始化小圆点集合
	 */
	private void initIndicators() {
		// Must run after onCreate fills pages, since the array is sized from pages.size(). The
		// four fixed getChildAt calls expect ll to hold at least four ImageView children.
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		indicators = new ImageView[pages.size()];
		indicators[0] = (ImageView) ll.getChildAt(0);
		indicators[1] = (ImageView) ll.getChildAt(1);
		indicators[2] = (ImageView) ll.getChildAt(2);
		indicators[3] = (ImageView) ll.getChildAt(3);
		// Every dot is enabled first and then only page 0 is disabled, so exactly one dot shows as
		// current.
		for(int i=0;i<pages.size();i++){
			indicators[i].setEnabled(true);
		}
		currentPage=0;
		indicators[currentPage].setEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		try {
			LayoutInflater inflater=LayoutInflater.from(this);
			pages=new ArrayList<View>();
			pages.add(inflater.inflate(R.layout.what_new_one, null));
			pages.add(inflater.inflate(R.layout.what_new_two, null));
			pages.add(inflater.inflate(R.layout.what_new_three, null));
			pages.add(inflater.inflate(R.layout.what_new_four, null));
			pagerAdapter = new ViewPagerAdapter(pages, this);
			viewPager = (ViewPager) findViewById(R.id.viewpager);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(this);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		initIndicators();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		// An index outside 0 to size-1 is ignored, and reselecting the current page changes
		// nothing. Example: moving from page 0 to 2 disables dot 2, re-enables dot 0 and sets
		// currentPage to 2.
		if(0<=index&&index<=pages.size()-1){
			if(currentPage!=index){
				indicators[index].setEnabled(false);
				indicators[currentPage].setEnabled(true);
				currentPage=index;
			}
		}
	}
}
