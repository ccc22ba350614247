/*
 * Hosts the self-deduction screen inside a sliding menu. SymptomsOfSelf fills the content area and
 * is given the menu, and SymptomsOfSelfRightFragment fills the menu area. The activity then reads
 * the menu extras from the intent. For a paid menu the app has not unlocked, it counts down free
 * uses in shared preferences and offers payment.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melvelin.gclass.MyApplication;
import com.melvelin.knowledgemining.ActivityCollector;
import com.melvelin.slidingmenu.lib.SlidingMenu;
import com.melvelin.zhihuiyisheng.R;

public class SymptomsOfSelfMainActivity extends FragmentActivity{
	private SlidingMenu slidingMenu;
	Intent intent;
	SharedPreferences prefs;
	MyApplication app;
	String menuId,menuName,menuPrice,menuFlag;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuidao_main);
		// 设置侧滑菜单
		slidingMenu = new SlidingMenu(this);
		slidingMenu.a(this, 1);
		// 内容界面布局ID
		slidingMenu.a(R.layout.slidingmenu_content);
		// 侧滑菜单布局ID
		slidingMenu.b(R.layout.slidingmenu_menu);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.slidingmenu_content, new SymptomsOfSelf(slidingMenu)).commit();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.slidingmenu_menu_2, new SymptomsOfSelfRightFragment()).commit();
		
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		app = (MyApplication) getApplication();

		intent = getIntent();
		menuId = intent.getStringExtra("menuid");
		menuName=intent.getStringExtra("menuName");
		menuPrice=intent.getStringExtra("menuPrice");
		menuFlag=intent.getStringExtra("menuFlag");

		// The launching intent must carry menuFlag, since it is compared here without a null
		// check.
		if (menuFlag.equals("1")) {
			if (!app.menuIds.contains(menuId)) {
				// The count defaults to 10 and is decremented and committed before the dialog, so
				// the first launch shows 9 remaining. At 0 or below, the last-use message appears.
				int launch_flag = prefs.getInt("numsymptomsofself", 10);
				prefs.edit().putInt("numsymptomsofself", --launch_flag).commit();
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setTitle("提示");
				if(launch_flag<=0){
					builder.setMessage("这是您最后一次免费使用！");
				}else{
					builder.setMessage("您还能免费使用"+launch_flag+"次！");
				}
				builder.setPositiveButton("去支付",new PayButtonListener(this));
				builder.setNegativeButton("取消", new NoOpClickListener(this));
				AlertDialog dialog=builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ActivityCollector.clearActivities runs on every resume, not only the first.
		ActivityCollector.clearActivities();
	}

}
