/*
 * Shows an expandable list that is loaded in the background when the activity is created, and
 * reloaded for a given code through loadChildren. onCreate attaches the child and group click
 * listeners, clears childItems, shows a loading dialog and starts ExpandDataLoadTask. loadChildren
 * checks the network, then shows a dialog, clears groupNames and starts SecondPageLoadTask with
 * the code. Both dialogs are built with getParent(), the activity that embeds this one, as their
 * context.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.melvelin.b.GroupItem;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.ExpandableGroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JingLuoExpandActivity extends MyActivity implements View.OnClickListener {

	ExpandableGroupAdapter helper;
	ExpandableListView expandList;
	Context context;

	CdssDatabaseHelper navHelper;
	Dialog loadingDialog;
	/**
	 * -1 means no group is selected.
	 */
	int selectedGroup = -1;
	List<String> groupNames = new ArrayList<String>();
	List<GroupItem> childItems = new ArrayList<GroupItem>();
	MyApplication app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_expandlistview);
		context = this;
		app=(MyApplication)getApplication();
		navHelper = new CdssDatabaseHelper(context);
		expandList = (ExpandableListView) findViewById(R.id.lv_expand);
		// A null indicator hides the list's default expand arrow.
		expandList.setGroupIndicator(null);
		expandList.setOnChildClickListener(new ExpandChildClickListener(this));
		expandList.setOnGroupClickListener(new ExpandGroupClickListener(this));
		 loadingDialog = DialogUtils.createLoadingDialog(getParent(), "请稍后...");
		 loadingDialog.show();
		 childItems.clear();
		 HashMap<String, Object> params = new HashMap<String, Object>();
		 new ExpandDataLoadTask(this).execute(params);
	}
	/**
	 * Without network it only shows a toast; groupNames and the list stay as they were.
	 */
	protected final void loadChildren(String currentCode) {
		boolean is = SoapClient.isNetworkAvailable(context);
		if (!is) {
			Toast.makeText(context, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog = DialogUtils.createLoadingDialog(getParent(), "请稍后...");
			loadingDialog.show();
			groupNames.clear();
			HashMap<String, Object> params = new HashMap<String, Object>();
			new SecondPageLoadTask(this, currentCode).execute(params);
		}
	}
	@Override
	public void onClick(View v) {
		v.getId();
	}
}
