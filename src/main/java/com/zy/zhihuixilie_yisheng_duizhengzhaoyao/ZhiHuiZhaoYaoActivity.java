/*
 * Shows two pages in a ViewPager, each the window of an activity run inside this one through a
 * LocalActivityManager. The first page's activity depends on app.serverUrl ("56", "57" or any
 * other value), while the second is JianSuoActivity in every case; the title text also depends on
 * whether serverUrl is "57". Tab labels switch pages through ZhiHuiTabClickListener, and
 * MyOnPageChangeListener highlights labels via selectTab and slides the cursor image between tab
 * positions, keeping the previous page in currentTab.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_zhihui_jingluo.JingLuoExpandActivity;
import com.zy.zhihuixilie_zhihui_zhongyiyao.ZhongYiYaoExpandActivity;

import java.util.ArrayList;
import java.util.List;

public class ZhiHuiZhaoYaoActivity extends MyActivity {

	Context context = null;
	LocalActivityManager activityManager = null;
	ViewPager viewPager = null;
	TextView tabLabel1 , tabLabel2, titleView ;
	MyApplication app;
	
	int cursorWidth = 0;// 图片标签线宽度
	int currentTab = 0;// 当前页卡编号
	int offset;// 偏移量
	ImageView cursor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuizhaoyao);
		
		context=this;
		activityManager=new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		
		context=this;
		app=(MyApplication)getApplication();
		activityManager=new LocalActivityManager(this,true);
		// The manager must get dispatchCreate before startActivity, or starting a page throws
		// IllegalStateException.
		activityManager.dispatchCreate(savedInstanceState);

		// 初始化动画
		cursor = (ImageView) findViewById(R.id.cursor);
		
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher).getWidth();
		
		// 获取分辨率宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centres the cursor in the first of three equal slots. Example: a 720 px screen and a 48
		// px bitmap give (240 - 48) / 2 = 96 px on each side.
		offset = (screenW / 3 - cursorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		
	    titleView = (TextView) findViewById(R.id.title);
		tabLabel1 = (TextView) findViewById(R.id.text1);
		tabLabel2 = (TextView) findViewById(R.id.text2);

		// Indexes 0 and 1 must match the order the pages are added to list below.
		tabLabel1.setOnClickListener(new ZhiHuiTabClickListener(this, 0));
		tabLabel2.setOnClickListener(new ZhiHuiTabClickListener(this, 1));

		Bundle bundle = new Bundle();

		viewPager = (ViewPager) findViewById(R.id.viewpage);
		ArrayList<View> list = new ArrayList<View>();
		
		// Exactly one branch runs, so exactly one first page is built, always under id "A";
		// serverUrl is compared as plain text.
		if(app.serverUrl.equals("56")) {
			Intent ZhongyiyaoIntent = new Intent(context, ZhongYiYaoExpandActivity.class);
			list.add(createTabView("A", ZhongyiyaoIntent));
        }else if(app.serverUrl.equals("57")) {
        	Intent JinglIntent = new Intent(context, JingLuoExpandActivity.class);
			list.add(createTabView("A", JinglIntent));
        }else {
			Intent expandintent = new Intent(context, ZhaoYaoExpandActivity.class);
			list.add(createTabView("A", expandintent));
        }

		// The second page is the same for every serverUrl.
		Intent intent2 = new Intent(context, JianSuoActivity.class);
		list.add(createTabView("B", intent2));

		viewPager.setAdapter(new MyPagerAdapter(list));
		viewPager.setCurrentItem(0);
		// Created after offset and cursorWidth are set, because the listener computes tab1X and
		// tab2X once, when it is built.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		
		 // Only "57" changes the title; the second label gets the same text on both branches.
		 if(app.serverUrl.equals("57")){
			 titleView.setText("智慧自诊");
			 tabLabel2.setText("检索模式");
		 }else{
			 tabLabel2.setText("检索模式");
			 titleView.setText("智慧找药");
		 }
	}

	/**
	 * Starts the activity in the local manager under the given id and returns its window's decor
	 * view for use as a pager page.
	 */
	private View createTabView(String id, Intent intent) {
		Window window = activityManager.startActivity(id, intent);
		View view = window.getDecorView();

		return view;
	}

	/**
	 * instantiateItem returns the page view itself as the page key, which is why isViewFromObject
	 * compares by identity.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		// 界面列表
		List<View> views = new ArrayList<View>();

		public MyPagerAdapter(ArrayList<View> views) {
			this.views = views;
		}

		// 获得大小
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		// 判断是否由对象生产界面
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * The view stays in views, so going back to the page adds the same view again, with its
		 * activity state.
		 */
		@Override
		// 使从ViewGroup中移出当前View
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		// Instantiate the View
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		/**
		 * No pager state is saved, and restoreState ignores what it gets.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	public class MyOnPageChangeListener implements OnPageChangeListener {

		/**
		 * Cursor x of the second tab: offset + cursor + offset. With the 720 px example, 96 * 2 +
		 * 48 = 240, so tab2X is 480.
		 */
		int tab1X = (offset * 2) + cursorWidth;
		int tab2X= tab1X*2;

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {

			selectTab(position);

			Animation animation = null;
			// The start x comes from the previous tab and the end x from the new one; e.g. going
			// from page 1 to page 0 slides from tab1X back to 0.
			switch (position) {
			case 0:
				if (currentTab == 1) {
					animation = new TranslateAnimation(tab1X, 0, 0, 0);
				} else if (currentTab == 2) {
					animation = new TranslateAnimation(tab2X, 0, 0, 0);
				}
				break;
			case 1:
				if (currentTab == 0) {
					animation = new TranslateAnimation(0, tab1X, 0, 0);
				} else if (currentTab == 2) {
					animation = new TranslateAnimation(tab2X, tab1X, 0, 0);
				}
				break;
			case 2:
				if (currentTab == 0) {
					animation = new TranslateAnimation(0, tab2X, 0, 0);
				} else if (currentTab == 1) {
					animation = new TranslateAnimation(tab1X, tab2X, 0, 0);
				}
				break;
			}
			// Updated only after the switch, which reads currentTab as the previous page.
			currentTab = position;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

	}

	/**
	 * Gives the chosen label the xian background and the other ic_bg_empty; position 2 clears
	 * both, and any other value changes nothing.
	 */
	public final void selectTab(int position) {
		switch (position) {
		case 0:

			tabLabel1.setBackgroundResource(R.drawable.xian);
			tabLabel2.setBackgroundResource(R.drawable.ic_bg_empty);
			break;
		case 1:

			tabLabel1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabLabel2.setBackgroundResource(R.drawable.xian);
			break;
		case 2:

			tabLabel1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabLabel2.setBackgroundResource(R.drawable.ic_bg_empty);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// The page activities end with this one, so their onDestroy releases what they hold.
	@Override
	protected void onDestroy() {
		// Passes isFinishing so the pages are destroyed with the same finishing flag as this
		// activity.
		activityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}
}
