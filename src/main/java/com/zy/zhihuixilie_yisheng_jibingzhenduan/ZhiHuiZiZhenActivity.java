/*
 * Hosts two pages in a ViewPager, each the decor view of a child activity started through a
 * LocalActivityManager, with two tab labels and a sliding cursor image above them. onCreate
 * computes the cursor offset from the screen and image widths, starts the children, and installs
 * the pager adapter and the page listener. The listener calls updateTabBackground and reads
 * offset, imageWidth and currentIndex from this activity. The first page depends on app.serverUrl,
 * and the second is always WenDaActivity.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_zhihui_jingluo.JingLuoExpandActivity;

import java.util.ArrayList;

public class ZhiHuiZiZhenActivity extends MyActivity {

	TextView titleText;
	TextView tabText1;
	TextView tabText2;
	ImageView cursorView;
	/**
	 * Width of the ic_launcher bitmap, used as the cursor width in the offset math.
	 */
	int imageWidth;

	Context context = null;
	
	MyApplication app;
	LocalActivityManager localActivityManager = null;
	ViewPager viewPager = null;
	int offset = 0;
	/**
	 * Page the cursor currently marks; the page listener updates it after building each animation.
	 */
	int currentIndex = 0;


	/**
	 * 切换标签，设置背景
	 * 
	 * @param num
	 */
	public final void updateTabBackground(int num) {
		// Case 2 clears both labels, and any number without a case changes nothing.
		switch (num) {
		case 0:
			tabText1.setBackgroundResource(R.drawable.xian);
			tabText2.setBackgroundResource(R.drawable.ic_bg_empty);
			break;
		case 1:
			tabText1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabText2.setBackgroundResource(R.drawable.xian);
			break;
		case 2:
			tabText1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabText2.setBackgroundResource(R.drawable.ic_bg_empty);
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zhihuizhaoyao);

		context = this;
		localActivityManager = new LocalActivityManager(this, true);
		// The manager receives the saved state before any child activity is started through it
		// below.
		localActivityManager.dispatchCreate(savedInstanceState);
		context = this;
		app = (MyApplication) getApplication();
		cursorView = (ImageView) findViewById(R.id.cursor);

		imageWidth = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.ic_launcher).getWidth();

		DisplayMetrics display = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(display);
		int windowWidth = display.widthPixels;
		// Centers the cursor in the first third: at 1080 px width with a 72 px image, offset =
		// (360 - 72) / 2 = 144, and an image wider than a third gives a negative offset.
		offset = (windowWidth / 3 - imageWidth) / 2;

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursorView.setImageMatrix(matrix);


		titleText = (TextView) findViewById(R.id.title);
		tabText1 = (TextView) findViewById(R.id.text1);
		tabText2 = (TextView) findViewById(R.id.text2);

		tabText1.setOnClickListener(new TabClickListener(this, 0));
		tabText2.setOnClickListener(new TabClickListener(this, 1));
		
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		ArrayList<View> pageViews = new ArrayList<View>();

		Intent jingluoActivity = null;
		// When serverUrl equals "57" the first page is JingLuoExpandActivity, otherwise it is
		// RenTiTuActivity; both start under id A.
		if (app.serverUrl.equals("57")) {
			
			jingluoActivity = new Intent(context,
					JingLuoExpandActivity.class);
			pageViews.add(startTabActivity("A", jingluoActivity));
			
		} else {
			jingluoActivity = new Intent(context,

			RenTiTuActivity.class);
			pageViews.add(startTabActivity("A", jingluoActivity));
		}
		Intent wendaActivity = new Intent(context,
				WenDaActivity.class);
		pageViews.add(startTabActivity("B", wendaActivity));

		viewPager.setAdapter(new ZhiHuiZiZhenActivity$MyPagerAdapter(this, pageViews));
		viewPager.setCurrentItem(0);
		viewPager
				.setOnPageChangeListener(new ZhiHuiZiZhenActivity$MyOnPageChangeListener(this));

		titleText.setText("智慧自诊");
		tabText2.setText("问答模式");

	}

	private View startTabActivity(String tabId, Intent intent) {
		// Each tab id names one child in the manager, so A and B keep the two pages apart; the
		// returned decor view is what the pager shows.
		Window subWindow = localActivityManager.startActivity(tabId, intent);
		View view = subWindow.getDecorView();

		return view;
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
		localActivityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}
}
