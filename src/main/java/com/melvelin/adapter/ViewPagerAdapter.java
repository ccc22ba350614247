/*
 * Drives a guide ViewPager over a fixed list of page views and wires the last page's start image
 * to a PagerClickListener. Each instantiateItem adds its page to the pager, stores the application
 * object in app, and starts an ImageLoadTask with appId "2". loadKaipingAddresses reads app, which
 * only instantiateItem sets; it calls the GetKaiping SOAP method and collects the FIRSTPAGE_ADR
 * strings. setGuided stores isFirstIn as false in first_pref, and goHome starts MainActivity and
 * finishes the current activity.
 */
package com.melvelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.melvelin.gccss.MainActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//首次启动引导图 viewpagerAdapter
public class ViewPagerAdapter extends PagerAdapter {

	List<View> pageViews = null;
	/**
	 * Appended to by loadKaipingAddresses and never cleared in this class, so repeated successful
	 * calls accumulate entries.
	 */
	private List<String> firstPageAddresses = new ArrayList<String>();
	List<String> urls = new ArrayList<String>();
	private MyApplication app;
	Activity activity;

	public ViewPagerAdapter(List<View> pageViews, Activity activity) {
		this.pageViews = pageViews;
		this.activity = activity;
	}

	// 记录引导页已看过
	static void setGuided(ViewPagerAdapter adapter) {
		SharedPreferences.Editor editor = adapter.activity
				.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit();
		// commit writes synchronously, and its boolean result is ignored.
		editor.putBoolean("isFirstIn", false);
		editor.commit();
	}

	// 进入主界面并关闭引导页
	static void goHome(ViewPagerAdapter adapter) {
		Intent intent = new Intent(adapter.activity, MainActivity.class);
		adapter.activity.startActivity(intent);
		// Finishing removes the guide activity, so pressing back from the main screen does not
		// return to it.
		adapter.activity.finish();
	}

	@Override
	public int getCount() {
		return (pageViews != null) ? pageViews.size() : 0;
	}

	// 判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key object, so identity comparison
		// matches each page to its view.
		return arg0 == arg1;
	}

	@Override
	public void startUpdate(View arg0) {

	}

	// ViewPager加入到container中的相对view
	@Override
	public Object instantiateItem(View container, int pos) {
		((ViewPager) container).addView(pageViews.get(pos), 0);
		// loadKaipingAddresses depends on this field being set before it runs.
		app = (MyApplication) activity.getApplication();

		// 加载开屏页启动图地址
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("appId", "2");
		// A new task starts for every page created, so moving through the pages runs it several
		// times.
		new ImageLoadTask(this).execute(properties);

		// Only the last page gets the click listener; the image is looked up through the pager
		// container, not the page view.
		if (pos == pageViews.size() - 1) {
			ImageView iv = (ImageView) container
					.findViewById(R.id.iv_start_weibo);
			iv.setOnClickListener(new PagerClickListener(this));
		}
		return pageViews.get(pos);
	}

	// 销毁view
	@Override
	public void destroyItem(View container, int pos, Object arg2) {
		((ViewPager) container).removeView(pageViews.get(pos));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager restores no adapter state after recreation.
		return null;
	}

	public final List<String> loadKaipingAddresses(
			HashMap<String, Object> properties) {
		try {
			// If no page has been instantiated yet, app is null and this throws; the catch turns
			// that and any SOAP or JSON error into a null result.
			String json = SoapClient.callSoapForString("GetKaiping",
					properties, activity, app.getIosServiceUrl());
			if (json != null) {
				JSONArray array = new JSONArray(json);
				// An array of 0 or 1 elements returns null, the same as a failure; with 3 objects,
				// 3 addresses are appended.
				if (array.length() > 1) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						if (object != null) {
							firstPageAddresses.add(object
									.getString("FIRSTPAGE_ADR"));
						}
					}
					// Returns the field list itself, so later calls keep changing the list the
					// caller holds.
					return firstPageAddresses;
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

}
