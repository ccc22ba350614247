/*
 * Shows three pages in a ViewPager, each page being the window of an activity started inside this
 * one through a LocalActivityManager. onCreate builds the three page intents from the incoming
 * "Name" and "title_content" extras, wires the back label and the three tab labels, and places a
 * cursor image under the first tab. Page changes, by swipe or by ZhaoYaoTabClickListener, reach
 * MyOnPageChangeListener, which highlights the label through selectTab and slides the cursor from
 * the previous tab's x position to the new one, using currentTab as the previous index.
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
import android.widget.TabHost;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class ZhaoYaoTabHostActivity extends MyActivity {

	Context context = null;
	LocalActivityManager activityManager = null;
	ViewPager viewPager = null;
	TextView tabLabel1,tabLabel2,tabLabel3;
	TabHost tabHost = null;
	ImageView cursor;
	int offset = 0;// 动画图片偏移量
	int currentTab = 0;// 当前页卡编号
	/**
	 * Width in pixels of the ic_launcher bitmap, used as the cursor width in all position math.
	 */
	int cursorWidth;
	TextView backButton;
	TextView titleView;
	/**
	 * Page name from the "Name" extra, handed to each page.
	 */
	String categoryName;
	
	MyApplication app;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_tabhost);
		
		context = this;
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);

		context = this;
		app=(MyApplication)getApplication();
		activityManager = new LocalActivityManager(this, true);
		// The manager must get dispatchCreate before startActivity, or starting a page throws
		// IllegalStateException.
		activityManager.dispatchCreate(savedInstanceState);
		
		categoryName = getIntent().getStringExtra("Name");

		// 初始化动画
		cursor = (ImageView) findViewById(R.id.cursor);
		
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher).getWidth();
		
		// 获取分辨率宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centres the cursor in the first of three equal tab slots. Example: a 1080 px screen and
		// a 72 px bitmap give (360 - 72) / 2 = 144 px on each side; integer division drops any odd
		// pixel.
		offset = (screenW / 3 - cursorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		// The matrix sets the resting position; later moves are TranslateAnimation offsets
		// measured from it.
		cursor.setImageMatrix(matrix);// 设置动画初始位置

		titleView = (TextView) findViewById(R.id.tv_title);
		
		tabLabel1 = (TextView) findViewById(R.id.text1);

		tabLabel2 = (TextView) findViewById(R.id.text2);

		tabLabel3 = (TextView) findViewById(R.id.text3);

		backButton = (TextView) this.findViewById(R.id.tv_jibingfenlei_fanhui);
		backButton.setOnClickListener(new BackClickListener(this));
		// Indexes 0, 1 and 2 must match the order the pages are added to list below.
		tabLabel1.setOnClickListener(new ZhaoYaoTabClickListener(this, 0));
		tabLabel2.setOnClickListener(new ZhaoYaoTabClickListener(this, 1));
		tabLabel3.setOnClickListener(new ZhaoYaoTabClickListener(this, 2));

		// One bundle is shared, and each putExtras copies its entries as they are at that call:
		// intent1 gets "Name" and "title_content", while intent2 and intent3 also get "pageName".
		Bundle bundle = new Bundle();
		bundle.putSerializable("title_content", getIntent().getSerializableExtra("title_content"));

		viewPager = (ViewPager) findViewById(R.id.viewpage);
		ArrayList<View> list = new ArrayList<View>();
		Intent intent1 = new Intent(context, tabhostItem1Activity.class);
		bundle.putString("Name", categoryName);
		intent1.putExtras(bundle);
		// Ids "A", "B" and "C" keep the three pages as separate activities inside activityManager.
		list.add(createTabView("A", intent1));
		Intent intent2 = new Intent(context, tabhostItem2Activity.class);
		intent2.putExtra("pageName", categoryName);
        intent2.putExtras(bundle);
		list.add(createTabView("B", intent2));
		Intent intent3 = new Intent(context, tabhostItem3Activity.class);
		bundle.putSerializable("pageName",categoryName);
		intent3.putExtras(bundle);
		list.add(createTabView("C", intent3));

		// Pages are built once here; the adapter only adds and removes these same views.
		viewPager.setAdapter(new MyPagerAdapter(list));
		viewPager.setCurrentItem(0);
		// Created after offset and cursorWidth are set, because the listener computes tab1X and
		// tab2X once, when it is built.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		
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

		/**
		 * No pager state is saved, and restoreState ignores what it gets.
		 */
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	public class MyOnPageChangeListener implements OnPageChangeListener {

		/**
		 * Cursor x of the second tab: one slot width, offset + cursor + offset. With the 1080 px
		 * example, 144 * 2 + 72 = 360, so tab2X is 720.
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
			// from tab 2 to tab 0 slides from tab2X to 0.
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
			// Updated only after the switch, which reads currentTab as the previous tab.
			currentTab = position;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

	}

	/**
	 * Gives the chosen label the xian background and the others ic_bg_empty; a position other than
	 * 0, 1 or 2 changes nothing.
	 */
	public final void selectTab(int position) {
		switch (position) {
		case 0:

			tabLabel1.setBackgroundResource(R.drawable.xian);
			tabLabel2.setBackgroundResource(R.drawable.ic_bg_empty);
			tabLabel3.setBackgroundResource(R.drawable.ic_bg_empty);
			break;
		case 1:

			tabLabel1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabLabel2.setBackgroundResource(R.drawable.xian);
			tabLabel3.setBackgroundResource(R.drawable.ic_bg_empty);
			break;
		case 2:

			tabLabel1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabLabel2.setBackgroundResource(R.drawable.ic_bg_empty);
			tabLabel3.setBackgroundResource(R.drawable.xian);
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
