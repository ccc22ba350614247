/*
 * Shows the top level of ICD categories in a pull-to-refresh list. loadData checks the network,
 * resets items, shows a loading dialog and starts ICDFirstLoadTask. That task fills items off the
 * main thread, binds the adapter and dismisses the dialog. Pull-to-refresh calls onRefresh, which
 * reloads, and tapping a row sends its code and name to ICDSecondActivity through
 * ICDFirstItemClickListener.
 */
package com.tools.icd;

import android.app.Dialog;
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
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Top-level ICD list. Tapping an item opens ICDSecondActivity, and pull-to-refresh comes back
 * through onRefresh.
 */
public class ICDFirstActivity extends MyActivity implements ListRefreshCallback {
	TextView titleView;
	Button backButton;
	Dialog loadingDialog; // 加载视图
	TextView backImage;
	MyListView listView;
	Button searchButton;
	MyApplication app;

	/**
	 * ICDFirstLoadTask reads this list and appends into it, and ICDFirstItemClickListener indexes
	 * it by row id.
	 */
	List<ICDItem> items = new ArrayList<ICDItem>();

	private void loadData() { // 加载数据
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			// Without a network the list gets the placeholder adapter and the refresh indicator is
			// ended here, because no task starts that would end it.
			AppUtils.setAdapter(this, listView);
			listView.onRefreshComplete();
			return;
		}

		// The load task appends into this list, so a fresh empty list replaces it before the task starts.
		items = new ArrayList<ICDItem>(); // 清空列表数据
		// ICDFirstLoadTask dismisses this dialog through the field in onPostExecute.
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中..."); // 加载视图
		loadingDialog.show();

		// 异步方式调用WebService接口
		ICDFirstLoadTask iCDFirstLoadTask = new ICDFirstLoadTask(this);
		iCDFirstLoadTask.execute(new HashMap[0]);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_icdfirst);

		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (Button) findViewById(R.id.btn_back);
		backImage = (TextView) findViewById(R.id.tv_back_img);
		listView = (MyListView) findViewById(R.id.lv_icdinfo);

		// 返回
		backButton.setOnClickListener(new ICDFirstBackClickListener(this));
		// 返回图标
		backImage.setOnClickListener(new ICDFirstBackImageClickListener(this));
		// 搜索按钮
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new ICDFirstSearchClickListener(this));

		app = (MyApplication) getApplication();

		// Any non-null "noback" extra hides both back controls.
		if (getIntent().getStringExtra("noback") != null) {
			backButton.setVisibility(View.GONE);
			backImage.setVisibility(View.GONE);
		}

		listView.setOnItemClickListener(new ICDFirstItemClickListener(this));
		// This activity itself is the refresh callback, so a pull on the list lands in onRefresh.
		listView.setRefreshListener(this);
		loadData();
	}

	@Override
	public final void onRefresh() { // 重试加载
		loadData();
	}

}
