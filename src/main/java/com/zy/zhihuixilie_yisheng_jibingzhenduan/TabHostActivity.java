/*
 * Hosts three child activities as swipeable pages, with a sliding cursor under three tab labels,
 * and counts free uses of paid menu items. onCreate reads the passed extras, places the cursor,
 * starts each child through localActivityManager and hands their decor views to a ViewPager. Page
 * changes update the cursor and tab backgrounds through currentPage and highlightTab. When an item
 * is flagged paid and its id is not among the bought ones, each opening spends one free use and
 * shows a dialog offering payment.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.melvelin.model.TitleContent;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @ClassName: TabHostActivity Tab主页
 */
public class TabHostActivity extends MyActivity {

	TextView titleView, backButton, tabText1, tabText2, tabText3;// tab文字
	String name,menuName,menuPrice,menuFlag,menuId;// 从上一个界面传过来的值
	/**
	 * currentPage, cursorWidth and initialOffset are read by
	 * TabHostActivity$MyOnPageChangeListener. currentPage holds the last selected page, 0 to 2, so
	 * the next slide knows where to start.
	 */
	int cursorWidth, currentPage = 0, initialOffset = 0;// cursorWidth--滑动块的宽度
	ImageView cursor;
	Context context = null;
	LocalActivityManager localActivityManager = null;
	ViewPager viewPager = null;
	TabHost tabHost = null;
	MyApplication app;
    SharedPreferences prefs;
    
	Map<String, CategoryInfo> pageMap = new HashMap<String, CategoryInfo>();

	TitleContent titleContent;

	/**
	 * 
	 * @Title: highlightTab
	 * @Description: 修改选中选项卡背景
	 * @param n
	 */
	public final void highlightTab(int n) {
		// Only 0, 1 and 2 change anything; any other index leaves all three backgrounds as they
		// were.
		switch (n) {

		case 0:
			tabText1.setBackgroundResource(R.drawable.xian);
			tabText2.setBackgroundResource(R.drawable.ic_bg_empty);
			tabText3.setBackgroundResource(R.drawable.ic_bg_empty);
			break;

		case 1:
			tabText1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabText2.setBackgroundResource(R.drawable.xian);
			tabText3.setBackgroundResource(R.drawable.ic_bg_empty);
			break;
		case 2:
			tabText1.setBackgroundResource(R.drawable.ic_bg_empty);
			tabText2.setBackgroundResource(R.drawable.ic_bg_empty);
			tabText3.setBackgroundResource(R.drawable.xian);
			break;
		}
	}

	/**
	 * 
	 * @Title: startTabActivity
	 * @Description: 启动子页面并返回其视图
	 * @param tag
	 * @param intent
	 * @return View
	 */
	private View startTabActivity(String tag, Intent intent) {
		// The tag names the child within localActivityManager. The returned decor view is the
		// top-level view of the child's window and becomes one ViewPager page.
		return localActivityManager.startActivity(tag, intent).getDecorView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_tabhost);
		context = this;
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);
		context = this;
		app = (MyApplication) getApplication();
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);
        prefs = getSharedPreferences("share", MODE_PRIVATE);
        
		// 获取文件名称和栏目名
		Intent intent = getIntent();
		name = intent.getStringExtra("Name"); //子标题
		menuName = intent.getStringExtra("classifyname");
		menuId = intent.getStringExtra("menuid");
		menuName = intent.getStringExtra("menuName");
		menuPrice = intent.getStringExtra("menuPrice");
		menuFlag = intent.getStringExtra("menuFlag");
		titleContent = (TitleContent) intent.getSerializableExtra("title_content");
		cursor = (ImageView) findViewById(R.id.cursor);
		// The cursor width is taken from the ic_launcher bitmap, not from the cursor view itself.
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率宽度
		int screenW = dm.widthPixels;
		// Centers the cursor inside the first third of the screen. For example, 1080 px wide with
		// a 72 px cursor gives (360 - 72) / 2 = 144.
		initialOffset = (screenW / 3 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(initialOffset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		titleView = (TextView) findViewById(R.id.tv_title);
		tabText1 = (TextView) findViewById(R.id.text1);
		tabText2 = (TextView) findViewById(R.id.text2);
		tabText3 = (TextView) findViewById(R.id.text3);
		backButton = (TextView) findViewById(R.id.tv_jibingfenlei_fanhui);
		backButton.setOnClickListener(new TabHostBackListener(this));
		tabText1.setOnClickListener(new TabSwitchListener(this, 0));
		tabText2.setOnClickListener(new TabSwitchListener(this, 1));
		tabText3.setOnClickListener(new TabSwitchListener(this, 2));
		Intent intent1, intent2, intent3;
		// One Bundle is reused for all three intents, and putExtras copies its contents at the
		// time of the call. So every child gets "Name" and "title_content", and the second child
		// also gets "pageName".
		Bundle bundle = new Bundle();
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		ArrayList<View> listViews = new ArrayList<View>();
		intent1 = new Intent(context, tabhostItem1Activity.class);
		bundle.putString("Name", name);
		bundle.putSerializable("title_content", titleContent);
		intent1.putExtras(bundle);
		// Page order in the pager follows the add order: tabhostItem1Activity, then
		// tabhostItem2Activity (intent3), then tabhostItem3Activity (intent2).
		listViews.add(startTabActivity("A", intent1));
		intent3 = new Intent(context, tabhostItem2Activity.class);
		intent3.putExtra("pageName", name);
		bundle.putSerializable("title_content", titleContent);
		intent3.putExtras(bundle);
		listViews.add(startTabActivity("B", intent3));
		intent2 = new Intent(context, tabhostItem3Activity.class);
		bundle.putSerializable("title_content", titleContent);
		intent2.putExtras(bundle);
		listViews.add(startTabActivity("C", intent2));
		// 给viewpager加载内容
		viewPager.setAdapter(new TabHostActivity$MyPagerAdapter(this, listViews));
		viewPager.setCurrentItem(0);// 设置当前item为第一页
		// Attached after the adapter; the listener's constructor reads initialOffset and
		// cursorWidth, which are already computed above.
		viewPager.setOnPageChangeListener(new TabHostActivity$MyOnPageChangeListener(this));

		/** 判断是否为免费，并判断是否已经购买 */
		if (menuFlag!=null&&menuFlag.equals("1")) {
			if (!app.menuIds.contains(menuId)) {
				// The counter defaults to 10 and is lowered and committed before the dialog shows,
				// so the first paid opening reports 9 uses left. At 0 or below the message
				// switches to the last-free-use text. Further openings keep lowering the value
				// below 0 and keep showing that text.
				int linchuang = prefs.getInt("linchuang", 10);
				linchuang--;
				prefs.edit().putInt("linchuang", linchuang).commit();
				AlertDialog.Builder bulider = new AlertDialog.Builder(context);
				bulider.setTitle("提示");
				if (linchuang <= 0) {
					bulider.setMessage("这是您最后一次免费使用！");
				} else {
					bulider.setMessage("您还能免费使用" + linchuang + "次！");
				}
				bulider.setPositiveButton("去支付", new TabHostPayClickListener(this));
				bulider.setNegativeButton("取消", new TabHostDialogCancelListener(this));
				AlertDialog dialog = bulider.create();
				// The dialog can be dismissed by tapping outside it; the use has already been
				// counted either way.
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);// 启用menu
		return true;
	}

	// The page activities end with this one, so their onDestroy releases what they hold.
	@Override
	protected void onDestroy() {
		localActivityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}
}
