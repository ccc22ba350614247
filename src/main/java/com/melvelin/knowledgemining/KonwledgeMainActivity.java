/*
 * Main knowledge screen that sets up a SlidingMenu, then places KnowledgeFirFragment in the
 * slidingmenu_content container and KnowledgeRightFragment in slidingmenu_menu_2. Both fragments
 * receive the same SlidingMenu instance. The menu extras from the launching intent are read into
 * fields.
 */
package com.melvelin.knowledgemining;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.melvelin.gclass.MyApplication;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

public class KonwledgeMainActivity extends FragmentActivity  {
	
	String menuId;
	
	String menuName;
	
	String menuPrice;
	
	String menuFlag;
	
	Intent intent;
	
	SharedPreferences preferences;
	
	MyApplication app;
	
	private SlidingMenu slidingMenu;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_konwledge_main);
		
		slidingMenu = new SlidingMenu(this);
		
		slidingMenu.e(1);
		slidingMenu.l();
		slidingMenu.f(R.drawable.slidingmenu_shadow);
		slidingMenu.j();
		
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		slidingMenu.a(0.5f);
		// Multiplying before dividing keeps integer precision. A 1080-pixel-wide screen gives 1080
		// * 50 / 180 = 300, and a 720-pixel one gives 200.
		slidingMenu.d(dm.widthPixels * 50 / 180);
		slidingMenu.a(this, 1);
		slidingMenu.c(1);
		slidingMenu.a(R.layout.slidingmenu_content);
		slidingMenu.b(R.layout.slidingmenu_menu);
		slidingMenu.c();
		slidingMenu.k();
		
		// These transactions come after the slidingMenu setup, and the target container ids must
		// exist in the hierarchy when the transactions run.
		getSupportFragmentManager().beginTransaction().replace(R.id.slidingmenu_content, new KnowledgeFirFragment(slidingMenu)).commit();
		getSupportFragmentManager().beginTransaction().replace(R.id.slidingmenu_menu_2, new KnowledgeRightFragment(slidingMenu)).commit();
		
		preferences=getSharedPreferences("share", MODE_PRIVATE);
		app =(MyApplication)getApplication();
		intent=getIntent();
		menuId=intent.getStringExtra("menuid");
		menuName=intent.getStringExtra("menuName");
		menuPrice=intent.getStringExtra("menuPrice");
		menuFlag=intent.getStringExtra("menuFlag");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time this screen resumes, the shared activity list is emptied.
		ActivityCollector.clearActivities();
	}

}
