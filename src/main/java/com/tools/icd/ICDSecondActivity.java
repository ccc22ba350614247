/*
 * Shows the included and excluded ICD entries for the category whose code and name arrive in the
 * "icdcode" and "icdname" extras set by ICDFirstItemClickListener, one list per tab. Each load
 * method checks the network, empties its list in place, shows an empty adapter and a loading
 * dialog, and then starts a background task: ICDSecondInfoTask for the included list and
 * ICDSecondFirstNoTask for the excluded list. The included list loads at startup and its rows are
 * clickable. Each list has its own pull-to-refresh listener.
 */
package com.tools.icd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.KnowledgeAdapter;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class ICDSecondActivity extends MyActivity {
	TextView titleView;
	Button backButton;
	MyListView includeListView, excludeListView; // 包括、不包括列表
	TabHost tabHost;
	String icdCode, icdName;
	MyApplication app;

	/**
	 * 包括数据
	 */
	List<ICDItem> includeItems = new ArrayList<ICDItem>();

	/**
	 * 排除数据
	 */
	List<ICDItem> excludeItems = new ArrayList<ICDItem>();
	Dialog loadingDialog; // 加载视图

	/**
	 * 加载包括列表
	 */
	final void loadIncludeList() {
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, includeListView);
			// No task runs on this path, so the refresh indicator is ended here directly.
			includeListView.onRefreshComplete();
			return;
		}

		// Cleared in place so the list object stays the same. parseItems only appends, so a list
		// it fills must be emptied first or old and new rows would mix.
		includeItems.clear(); // 清空列表数据
		// An adapter over null empties the visible rows while the request runs.
		KnowledgeAdapter adapter = new KnowledgeAdapter(this, null);
		includeListView.setAdapter(adapter);

		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();
		// 异步方式调用WebService接口
		ICDSecondInfoTask iCDSecondInfoTask = new ICDSecondInfoTask(this);
		iCDSecondInfoTask.execute(new HashMap[0]);
	}

	/**
	 * 解析数据对象
	 * 
	 * @param obSoap
	 * @param items
	 */
	static void parseItems(Object obSoap, List<ICDItem> items) {
		// A null SOAP result or the literal "[]" adds nothing. Otherwise property 0 of the
		// response must be a JSON array whose objects carry the string fields "Id" and "Name".
		if (obSoap != null) {
			SoapObject soapObject1 = (SoapObject) obSoap;
			String json = soapObject1.getProperty(0).toString();

			if (!json.equals("[]")) { // 如果服务器返回数据不为空
				try {
					JSONArray arrays = new JSONArray(json);

					for (int i = 0; i < arrays.length(); i++) {
						JSONObject tempObject = arrays.getJSONObject(i);

						ICDItem item = new ICDItem();
						item.setId(tempObject.getString("Id"));
						item.setName(tempObject.getString("Name"));
						// A JSONException, including a missing key, ends the loop but keeps the
						// earlier rows: if the fourth object lacks "Name", three items remain.
						items.add(item);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * 加载不包括列表
	 */
	final void loadExcludeList() {
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, excludeListView);
			excludeListView.onRefreshComplete();
			return;
		}

		// Emptied before the excluded request for the same reason as includeItems.
		excludeItems.clear(); // 清空列表数据
		KnowledgeAdapter adapter = new KnowledgeAdapter(this, null);
		excludeListView.setAdapter(adapter);

		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();
		// 异步方式调用WebService接口
		ICDSecondFirstNoTask iCDSecondExcludeInfoTask = new ICDSecondFirstNoTask(this);
		iCDSecondExcludeInfoTask.execute(new HashMap[0]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout supplies lv_icdinfo, lv_icdno and the tab host; below, each list becomes one
		// tab's content.
		setContentView(R.layout.activity_icdsecond);

		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (Button) findViewById(R.id.btn_back);

		// 返回按钮
		backButton.setOnClickListener(new ICDSecondBackClickListener(this));

		includeListView = (MyListView) findViewById(R.id.lv_icdinfo);

		// Only the included list reacts to row taps.
		includeListView.setOnItemClickListener(new ICDSecondItemClickListener(
				this));
		includeListView.setRefreshListener(new ICDSecondRefreshListener(this));

		excludeListView = (MyListView) findViewById(R.id.lv_icdno);
		excludeListView
				.setRefreshListener(new ICDSecondExcludeListener(this));

		app = (MyApplication) getApplication();

		Intent intent = getIntent();
		// Code of the category chosen in the first-level list; it is null if the activity starts
		// without the extra.
		icdCode = intent.getStringExtra("icdcode");
		icdName = intent.getStringExtra("icdname");

		if (icdName != null) {
			titleView.setText(icdName);
		}

		LayoutInflater inflater = LayoutInflater.from(this);

		View tab1 = inflater.inflate(R.layout.tabwidget, null);
		TextView tab1Text = (TextView) tab1.findViewById(R.id.tab_label);
		tab1Text.setText("ICD列表");

		View tab2 = inflater.inflate(R.layout.tabwidget, null);
		TextView tab2Text = (TextView) tab2.findViewById(R.id.tab_label);
		tab2Text.setText("ICD不包括");

		tabHost = (TabHost) findViewById(R.id.tabhost);
		// Must run before addTab for a TabHost taken from a layout.
		tabHost.setup();

		// These tags are the keys passed to the tab change listener, so they must match whatever
		// it compares against.
		TabHost.TabSpec tab_info = tabHost.newTabSpec("ICD列表").setIndicator(tab1)
				.setContent(R.id.lv_icdinfo);
		tabHost.addTab(tab_info);

		TabHost.TabSpec tab_context = tabHost.newTabSpec("ICD不包括").setIndicator(tab2)
				.setContent(R.id.lv_icdno);
		tabHost.addTab(tab_context);

		// Registered before the first load, unlike ICDFourthActivity, which registers its listener
		// after loading.
		tabHost.setOnTabChangedListener(new ICDSecondTabChangeListener(this));

		loadIncludeList();
	}

}
