/*
 * Shows the book directory of one type and gates paid menus. onCreate reads the type and the menu
 * fields from the launching intent, titles the screen by type and, for a paid menu not yet bought,
 * uses up one free use and offers payment. It then calls loadData, which DeptNavBookLoadTask
 * completes in the background; pull-to-refresh calls loadData again through onRefresh. The chapter
 * lock comes from isLocked, and openPayPage passes the menu fields on to the pay screen.
 */
package com.zy.specialdept;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.ListRefreshCallback;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专科目录: the book directory of one type ("0" 指南, "1" 症状推导, "2" 医学工具/影像, "4" 药学)
 * from GetDirectorAndPageData. "cat" rows open ClassifyAndPageActivity, "page" rows the knowledge
 * page; rows behind the trial part of a paid menu are locked until the menu is bought.
 */
public class DeptNavBookActivity extends MyActivity implements ListRefreshCallback {
	TextView titleView, backImage;
	Button backButton, searchButton;
	MyListView listView;
	List<DirectoryItem> items = new ArrayList<DirectoryItem>();
	MyApplication app;
	SharedPreferences prefs;
	Dialog loadingDialog;
	String type, appId, menuId, menuName, menuPrice, menuFlag;

	// 加载目录
	final void loadData() {
		// Offline, the list still gets an adapter and its refresh header is closed, so a
		// pull-to-refresh does not stay spinning.
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, listView);
			listView.onRefreshComplete();
			return;
		}
		// The rows of the previous load are dropped before each load, including a refresh.
		items.clear();
		// A dialog left from an earlier load is closed first, because the field is about to be
		// replaced.
		if (loadingDialog != null)
			loadingDialog.dismiss();
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();
		new DeptNavBookLoadTask(this).execute();
	}

	// Chapters lock only for a paid menu ("1") not bought by the logged-in user; opened without
	// a menu (the 指南 and 应用 entries), nothing locks.
	final boolean isLocked() {
		// Example: menuFlag "1", menuId "5001", no stored user id gives locked; a logged-in user
		// whose app.menuIds holds "5001" gives unlocked; a null menuFlag never locks.
		return "1".equals(menuFlag)
				&& (menuId == null || app.getStoredUserId().equals("") || !app.menuIds.contains(menuId));
	}

	// 免费次数计数器: 症状推导 "numzztd", 医学工具 "nummedtool" (MainFunctionClickListener reads them)
	static String counterKey(String type) {
		if ("1".equals(type)) {
			return "numzztd";
		} else if ("2".equals(type)) {
			return "nummedtool";
		}
		// Any other type, such as "0" or "4", has no counter, so onCreate skips the free-use
		// dialog.
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deptnavbook);
		app = (MyApplication) getApplication();
		prefs = getSharedPreferences("share", MODE_PRIVATE);

		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		appId = intent.getStringExtra("appid");
		if (appId == null) {
			// Without an "appid" extra, the app's own serverUrl value is used.
			appId = app.serverUrl;
		}
		menuId = intent.getStringExtra("menuid");
		menuName = intent.getStringExtra("menuName");
		menuPrice = intent.getStringExtra("menuPrice");
		menuFlag = intent.getStringExtra("menuFlag");

		titleView = (TextView) findViewById(R.id.tv_title);
		if ("1".equals(type)) {
			titleView.setText("症状推导");
		} else if ("2".equals(type)) {
			titleView.setText("医学工具");
		} else if ("4".equals(type)) {
			titleView.setText("药学");
		} else {
			titleView.setText("指南");
		}
		backButton = (Button) findViewById(R.id.btn_back);
		backImage = (TextView) findViewById(R.id.tv_back_img);
		backButton.setOnClickListener(new DeptNavBookBackListener(this));
		backImage.setOnClickListener(new DeptNavBookBackListener(this));
		// Any value of this extra hides both back controls; only its presence is tested.
		if (intent.getStringExtra("noback") != null) {
			backButton.setVisibility(View.GONE);
			backImage.setVisibility(View.GONE);
		}
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setVisibility(View.GONE);

		// a paid menu not bought yet uses up one free use each time it opens
		String key = counterKey(type);
		if (key != null && "1".equals(menuFlag) && !app.menuIds.contains(menuId)) {
			// With no stored counter the default is 10, so the first open stores 9 and shows "9
			// left". A stored 1 becomes 0 and shows the last-use message, and later opens go below
			// zero with the same message. Unlike isLocked, this check does not look at the
			// logged-in user.
			int left = prefs.getInt(key, 10);
			prefs.edit().putInt(key, --left).commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			if (left <= 0) {
				builder.setMessage("这是您最后一次免费使用！");
			} else {
				builder.setMessage("您还能免费使用" + left + "次！");
			}
			builder.setPositiveButton("去支付", new DeptNavBookPayListener(this));
			builder.setNegativeButton("取消", null);
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}

		listView = (MyListView) findViewById(R.id.lv_bookmenu);
		listView.setOnItemClickListener(new DeptNavBookItemClickListener(this));
		listView.setRefreshListener(this);
		// The list is loaded only after listView is set, because loadData's offline path uses it.
		loadData();
	}

	@Override
	public final void onRefresh() {
		loadData();
	}

	// 去支付 / 解锁
	final void openPayPage() {
		Intent intent = new Intent();
		intent.setClass(this, com.melvelin.gccss.PayPageActivity.class);
		intent.putExtra("bookname", menuName);
		intent.putExtra("bookcost", menuPrice);
		intent.putExtra("menuid", menuId);
		// The title is passed as the resource id (an int), not as its text.
		intent.putExtra("texttitle", R.string.app_name);
		startActivity(intent);
	}
}
