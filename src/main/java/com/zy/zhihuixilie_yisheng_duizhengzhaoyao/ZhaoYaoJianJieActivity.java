/*
 * Shows results for a single name passed in the "Name" intent extra. onCreate records that name in
 * names, wires the result list and back button, shows a loading dialog, and starts InferenceTask
 * with an empty parameter map.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhaoYaoJianJieActivity extends MyActivity{
	
	CdssDatabaseHelper dbHelper = null;
	List<ResultItem> items = new ArrayList<ResultItem>();
	/**
	 * Holds just the one name from the intent, added once in onCreate.
	 */
	List<String> names=new ArrayList<String>();
	Dialog loadingDialog;
	TextView titleView,backButton;
	ListView listView;
	TuidaoResultAdapter adapter;
	Context context;
	String name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_yaopinxiangxi);
		context=this;
		dbHelper = new CdssDatabaseHelper(context);
		
		Intent intent=getIntent();
		name=intent.getStringExtra("Name");
		names.add(name);
		titleView=(TextView)findViewById(R.id.tv_title);
		listView=(ListView)findViewById(R.id.listView1);
		// Taps on results are handled by ResultItemClickListener, and the back button by
		// FinishClickListener, both built with this activity.
		listView.setOnItemClickListener(new ResultItemClickListener(ZhaoYaoJianJieActivity.this));
		backButton=(TextView)findViewById(R.id.tv_jibingfenlei_fanhui);
		backButton.setOnClickListener(new FinishClickListener(ZhaoYaoJianJieActivity.this));
		
		// items is emptied and the dialog is shown before InferenceTask starts, so the task begins
		// with no earlier results.
		items.clear();
		loadingDialog = DialogUtils.createLoadingDialog(ZhaoYaoJianJieActivity.this,"请稍后...");
		loadingDialog.show();
		InferenceTask inferenceTask=new InferenceTask(ZhaoYaoJianJieActivity.this);
		HashMap<String,Object> map=new HashMap();
		inferenceTask.execute(map);
	}
	
}
