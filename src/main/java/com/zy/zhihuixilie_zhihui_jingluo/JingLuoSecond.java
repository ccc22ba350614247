/*
 * Second-level list screen that shows a title and a list of strings, both taken from its starting
 * Intent under "QiGuanName" and "list". Nothing is loaded here; the rows come only from the
 * Intent. Item taps and the back button are handled by SecondItemClickListener and
 * BackClickListener.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public class JingLuoSecond extends MyActivity {

	TextView titleText;// 第二页顶部的标题
	TextView backButton;// 返回键
	ListView listView;// 列表
	Context context;
	CdssDatabaseHelper navHelper = null;
	List<String> items = new ArrayList<String>();// 列表数据
	StringListAdapter adapter;
	MyApplication app;

	String qiguanName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongyiyao_second);
		context = this;
		app=(MyApplication)getApplication();
		navHelper = new CdssDatabaseHelper(context);
		titleText = (TextView) findViewById(R.id.tv_title);
		backButton = (TextView) findViewById(R.id.tv_second_fanhui);
		listView = (ListView) findViewById(R.id.lv_second);
		listView.setOnItemClickListener(new SecondItemClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		Intent intent = this.getIntent();
		qiguanName = intent.getStringExtra("QiGuanName");
		// The title is the name passed by the caller. It is also kept in qiguanName for the
		// listeners.
		titleText.setText(qiguanName);

		// This replaces the initial empty list. getStringArrayListExtra returns null when the
		// extra is absent, and the adapter then receives null.
		items = intent.getStringArrayListExtra("list");
		adapter = new StringListAdapter(context, items);
		listView.setAdapter(adapter);
	}

}
