/*
 * Opens the symptom deduction screens. onCreate builds a SlidingMenu and its layouts, puts
 * TuiDaoFirFragment into the content area and TuiDaoRightFragment into slidingmenu_menu_2, both
 * holding this same menu instance, and then reads the menu extras from the launching intent.
 * onResume calls ActivityCollector.clearActivities each time the activity comes back to the front.
 */
package com.melvelin.guidetodeduce;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.ActivityCollector;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

/**
 * @注释：外科学症状推导入口
 */
public class TuiDaoMainActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;
	MyApplication app;
	Intent intent;
	SharedPreferences preferences;
	String menuId;
	String menuName;
	String menuPrice;
	String menuFlag;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuidao_main);
		// 1.配置slidingmenu
		slidingMenu = new SlidingMenu(this);
		slidingMenu.e(1);
		slidingMenu.l();
		slidingMenu.f(R.drawable.slidingmenu_shadow);
		slidingMenu.j();
		// 获取屏幕分辨率
		DisplayMetrics dmetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dmetrics);
		slidingMenu.a(0.5f);
		// Integer math: a 1080-pixel-wide screen gives 1080 * 50 / 180 = 300.
		slidingMenu.d(dmetrics.widthPixels * 50 / 180);
		slidingMenu.a(this, 1);
		slidingMenu.c(1);
		// 为侧滑菜单设置布局
		slidingMenu.a(R.layout.slidingmenu_content);
		slidingMenu.b(R.layout.slidingmenu_menu);
		slidingMenu.c();
		slidingMenu.k();
		// 2.导入Fragment
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.slidingmenu_content, new TuiDaoFirFragment(slidingMenu)).commit();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.slidingmenu_menu_2, new TuiDaoRightFragment(slidingMenu)).commit();

		// 4.准备数据
		preferences = getSharedPreferences("share", Context.MODE_PRIVATE);
		app = (MyApplication) this.getApplication(); // 获取全局变量
		intent = this.getIntent(); // 获取已有的intent对象
		menuId = intent.getStringExtra("menuid");
		menuName = intent.getStringExtra("menuName");
		menuPrice = intent.getStringExtra("menuPrice");
		menuFlag = intent.getStringExtra("menuFlag");
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including returns from screens this activity started.
		ActivityCollector.clearActivities();
	}
}
