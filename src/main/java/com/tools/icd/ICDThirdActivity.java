/*
 * Shows a single pull-to-refresh list of ICD entries for the code and name passed in the "icdcode"
 * and "icdname" extras, and reuses the first-level layout. loadItems checks the network, shows a
 * loading dialog, puts in an empty items list and starts ICDThirdLoadTask. Pull-to-refresh goes to
 * ICDThirdRefreshListener and row taps go to ICDThirdItemClickListener.
 */
package com.tools.icd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ICDThirdActivity extends MyActivity {
	TextView titleView;
	Button backButton;
	Button searchButton;
	MyListView listView;
	Dialog loadingDialog; // 加载视图
	MyApplication app;
	String icdCode,icdName;

	List<ICDItem> items = new ArrayList<ICDItem>();

	/**
	 * 加载数据
	 */
	final void loadItems() {
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, listView);
			// No task runs on this path, so the refresh indicator is ended here directly.
			listView.onRefreshComplete();
			return;
		}

		// The dialog and a fresh empty list must both be in place before the task starts, because
		// the task appends to items.
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();
		items = new ArrayList<ICDItem>(); // 清空原内容
		
		// 异步方式调用WebService接口
		ICDThirdLoadTask iCDThirdLoadTask = new ICDThirdLoadTask(this);
		iCDThirdLoadTask.execute(new HashMap[0]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares activity_icdfirst with ICDFirstActivity, so the search button exists in the
		// layout and is hidden below.
		setContentView(R.layout.activity_icdfirst);

		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (Button) findViewById(R.id.btn_back);
		listView = (MyListView) findViewById(R.id.lv_icdinfo);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setVisibility(View.GONE);
		//返回
		backButton.setOnClickListener(new ICDThirdBackClickListener(this));
		backButton.setText("返回");

		app = (MyApplication) getApplication();
		Intent intent = getIntent();
		icdCode = intent.getStringExtra("icdcode");
		icdName = intent.getStringExtra("icdname");
		// Without the extra, the title keeps the text from the layout.
		if (icdName != null) {
			titleView.setText(icdName);
		}

		listView.setOnItemClickListener(new ICDThirdItemClickListener(this));
		
		listView.setRefreshListener(new ICDThirdRefreshListener(this));
		
		loadItems();
	}

}
