/*
 * Category list screen for one organ name passed in by intent. onCreate wires the back button and
 * row taps to their listeners and copies the intent extras into fields. It titles the screen with
 * QiGuanName, clears names, and then starts LoadFenLeiDataTask behind a loading dialog.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiBingFenLeiActivity extends MyActivity {
	MyApplication app;
	CdssDatabaseHelper helper = null;
	TextView backButton, titleView;
	ListView listView;
	List<String> names = new ArrayList<String>();

	StringListAdapter adapter;
	Context context;
	SharedPreferences prefs;
	Dialog loadingDialog;

	String moneyFlag;
	String classifyName;
	String qiGuanName;
	String menuId;
	String level;

	private String menuName;
	private String menuFlag;
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_jibingfenlei);

		context = this;
		app = (MyApplication) getApplication();
		prefs = getSharedPreferences("share", MODE_PRIVATE);
		helper = new CdssDatabaseHelper(context);

		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (TextView) findViewById(R.id.tv_jibingfenlei_fanhui);
		backButton.setOnClickListener(new JiBingFenLeiCloseListener(this));
		listView = (ListView) findViewById(R.id.lv_jibingfenlei);
		listView.setOnItemClickListener(new JiBingFenLeiItemClickListener(this));
		Intent intent = getIntent();

		// getStringExtra returns null for any extra the caller did not put, so each of these
		// fields may be null, and the title is then empty.
		qiGuanName = intent.getStringExtra("QiGuanName");
		titleView.setText(qiGuanName);
		classifyName = intent.getStringExtra("classifyname");

		level = intent.getStringExtra("level");
		menuId = intent.getStringExtra("menuid");
		price = intent.getStringExtra("price");
		menuName = intent.getStringExtra("menuName");
		menuFlag = intent.getStringExtra("menuFlag");
		moneyFlag = intent.getStringExtra("money_flag");

		// All fields are set before the task is created, so the task sees the intent values from
		// its start.
		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		loadingDialog.show();
		names.clear();

		HashMap<String, String> map = new HashMap<String, String>();
		new LoadFenLeiDataTask(this).execute(map);
	}
}
