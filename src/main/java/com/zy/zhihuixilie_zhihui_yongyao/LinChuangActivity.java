/*
 * Shows the clinical pathway category list with pull-to-refresh. onCreate reads the menu extras
 * from the intent and may show a free-use countdown dialog. It then attaches the listener classes
 * that take this activity and loads the list through loadData.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//　临床路径
public class LinChuangActivity extends MyActivity {

	TextView titleView, backImageView;
	Button searchButton, backButton;// 搜索,返回按钮
	MyListView bookMenuList;
	List<CategoryInfo> items = new ArrayList<CategoryInfo>();
	Intent intent;
	String menuName,menuPrice,menuFlag;
	String menuId,menuId2;
	MyApplication app;
	Dialog loadingDialog;
	SharedPreferences prefs;

	/* 创建Task，实现网络加载 */
	@SuppressWarnings("unchecked")
	final void loadData() {
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, bookMenuList);
			bookMenuList.onRefreshComplete();
		} else {
			items.clear();
			loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
			loadingDialog.show();
			new DirectoryLoadTask(this).execute(new HashMap[] {});
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deptnavbook);
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		app = (MyApplication) getApplication();
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("临床路径");
		
		intent = getIntent();
		menuId2 = intent.getStringExtra("menuid");
		menuName=intent.getStringExtra("menuName");
		menuPrice=intent.getStringExtra("menuPrice");
		menuFlag=intent.getStringExtra("menuFlag");
		backButton = (Button) findViewById(R.id.btn_back);
		backImageView = (TextView) findViewById(R.id.tv_back_img);
		bookMenuList = (MyListView) findViewById(R.id.lv_bookmenu);

		// The countdown applies only when menuFlag is 1 and the app's menuIds does not hold this
		// menu id. A null menuFlag skips it entirely.
		if (!(menuFlag == null)) {
			if (menuFlag.equals("1")) {
				if (!app.menuIds.contains(menuId2)) {
					// The stored count starts at 10 when absent and is decremented and committed
					// before the dialog is shown. So the first paid launch stores 9 and says 9
					// free uses remain, and the count keeps going below zero on later launches.
					int launch_flag = prefs.getInt("linchuang", 10);
					prefs.edit().putInt("linchuang", --launch_flag).commit();
					AlertDialog.Builder builder=new AlertDialog.Builder(this);
					builder.setTitle("提示");
					if(launch_flag<=0){
						builder.setMessage("这是您最后一次免费使用！");
					}else{
						builder.setMessage("您还能免费使用"+launch_flag+"次！");
					}
					builder.setPositiveButton("去支付",new LinChuangPayListener(this));
					builder.setNegativeButton("取消", new LinChuangNoOpListener(this));
					AlertDialog dialog=builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
				}
			}
		}
		
		backButton.setOnClickListener(new LinChuangCloseListener(this));
		backImageView.setOnClickListener(new LinChuangBackListener(this));

		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setVisibility(View.GONE);
		searchButton.setOnClickListener(new LinChuangSearchListener(this));

		bookMenuList.setOnItemClickListener(new LinChuangItemClickListener(this));
		bookMenuList.setRefreshListener(new LinChuangRefreshCallback(this));

		loadData();
	}
}
