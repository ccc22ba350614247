/*
 * Shows grouped disease data in an expandable list whose group and child clicks go to dedicated
 * listeners. onCreate starts LoadExpandDataTask to fill childItems, and queryDrugs starts
 * OpenQiGuanTask for one name after clearing groupNames. Both tasks receive this activity and an
 * empty parameter map, and they share its lists, adapter and loading dialog.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.melvelin.bean.DiseaseGroup;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.ExpandListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhongYiYaoExpandActivity extends MyActivity implements View.OnClickListener {
	
	Context context;
	
	MyApplication app;
	
	CdssDatabaseHelper helper;
	
	List<String> groupNames = new ArrayList<String>();
	
	List<DiseaseGroup> childItems = new ArrayList<DiseaseGroup>();
	
	/**
	 * Starts at -1, which lies outside any valid group index.
	 */
	int selectedGroup = -1;
	
	ExpandableListView expandList;
	
	ExpandListAdapter adapter;
	
	private Dialog loadingDialog;
	
	protected final void queryDrugs(String name)
	{
		// Without a network connection only a toast is shown, and groupNames and the task are left
		// untouched.
		if(SoapClient.isNetworkAvailable(context) == false)
		{
			Toast.makeText(context, "请先检查网络！", Toast.LENGTH_SHORT).show();
			return;
		}
		else
		{
			// A new loading dialog is created for each query and replaces the one made in
			// onCreate; this method does not show it.
			loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
			// groupNames is cleared before the task starts so that results of an earlier query are
			// not mixed in.
			groupNames.clear();
			HashMap<String, String> maps = new HashMap<String, String>();
			new OpenQiGuanTask(this, name).execute(maps);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_expandlistview);
		context = this;
		app = (MyApplication)getApplication();
		helper = new CdssDatabaseHelper(context);

		expandList = (ExpandableListView)findViewById(R.id.lv_expand);
		// The default expand indicator is removed from the groups.
		expandList.setGroupIndicator(null);
		expandList.setOnChildClickListener(new ExpandChildClickListener(this));
		expandList.setOnGroupClickListener(new ExpandGroupClickListener(this));
		
		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		// childItems is cleared before LoadExpandDataTask starts filling it.
		childItems.clear();
		
		HashMap<String, String> maps = new HashMap<String, String>();
		new LoadExpandDataTask(this).execute(maps);
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId())
		{
		case R.id.lv_expand:	
			break;
		}
	}
}
