/*
 * Pager adapter backed by the list passed in. The page count is the list size and each position
 * returns the fragment stored at that index, so the list order fixes the page order.
 */
package com.melvelin.knowledgeelement;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter{

	private List<Fragment> fragments;
     
	public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}	
}
