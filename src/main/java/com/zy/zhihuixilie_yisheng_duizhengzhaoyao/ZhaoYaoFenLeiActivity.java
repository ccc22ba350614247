/*
 * Shows a titled list of names handed over by the launching intent, and loads details for a chosen
 * name through ParagraphLoadTask. onCreate takes the title from the "QiGuanName" extra and the
 * names from the "list" extra, then shows them through a StringListAdapter. loadClassifyItems is
 * static and receives the activity whose dialog and task it sets up.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.model.TitleContent;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhaoYaoFenLeiActivity extends MyActivity{

	CdssDatabaseHelper dbHelper = null;
	MyApplication app;
	Context context;
	SharedPreferences prefs;
	TextView titleView,backButton;
	ListView listView;
	String categoryName;
	Map<String, CategoryInfo> dataMap = new HashMap();
	/**
	 * onCreate replaces this empty list with the intent's "list" extra, so the adapter shows the
	 * passed list object.
	 */
	List<String> itemNames = new ArrayList();
	StringListAdapter adapter;
	Dialog loadingDialog;
	TitleContent tabAdapter;

	/* 按名称加载分类数据 */
	static void loadClassifyItems(ZhaoYaoFenLeiActivity activity, String name) {
		// Offline, only a toast is shown. Online, the loading dialog is attached to this activity
		// itself before ParagraphLoadTask runs with the name.
		if (!SoapClient.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			activity.loadingDialog = DialogUtils.createLoadingDialog(activity, "加载中...");
			activity.loadingDialog.show();
			new ParagraphLoadTask(activity, name).execute(new HashMap[0]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_jibingfenlei);
		context=this;
		app=(MyApplication)getApplication();
		dbHelper=new CdssDatabaseHelper(context);
		
		titleView=(TextView)findViewById(R.id.tv_title);
		backButton=(TextView)findViewById(R.id.tv_jibingfenlei_fanhui);
		// The back button and item clicks are handled by listener objects built with this
		// activity.
		backButton.setOnClickListener(new BackClickListener3(ZhaoYaoFenLeiActivity.this));
		listView=(ListView)findViewById(R.id.lv_jibingfenlei);
		listView.setOnItemClickListener(new ClassifyItemClickListener(ZhaoYaoFenLeiActivity.this));
		
		prefs=getSharedPreferences("share", Context.MODE_PRIVATE);
		
		// The title and the list contents come only from the intent, so this screen shows nothing
		// of its own without them.
		Intent intent=getIntent();
		categoryName=intent.getStringExtra("QiGuanName");
		titleView.setText(categoryName);
		itemNames=intent.getStringArrayListExtra("list");
		adapter=new StringListAdapter(context, itemNames);
		listView.setAdapter(adapter);
	}
}
