/*
 * Lists the sub-system menu entries for one subsystem, fetched by a SOAP GetAppName call that
 * sends the stored user id and the appId taken from the "appid" extra. loadApps shows a loading
 * dialog and starts LoadAppsTask, which receives the parameter map. queryApps performs the
 * blocking call and parses the JSON reply into maps. The add button opens ApplyListActivity for a
 * result, and a true "addappstate" extra in that result triggers a reload. Item clicks open a
 * screen chosen by appId.
 */
package com.melvelin.gccss;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.guidetodeduce.TuiDaoMainActivity;
import com.melvelin.medicinetools.ToolsMedialByCateActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

//在线子系统列表
public class AppListViewActivity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Button addButton, searchButton;
	private SQLiteDatabase database;
	private CdssDatabaseHelper dbHelper;
	private MyApplication app;
	private String appId;// 子系统标识
	private boolean loaded = false;

	List<Map<String, String>> apps = new ArrayList<Map<String, String>>();
	ListView appListView;

	Dialog progressDialog = null;

	/**
	 * Builds the request parameters from the application's stored user id and this screen's appId,
	 * and shows the loading dialog before the task starts.
	 */
	private void loadApps() {
		// 创建ProgressDialog对象
		progressDialog = DialogUtils.createLoadingDialog(this, (String) getResources().getText(
				R.string.dialog_text));
		progressDialog.show();
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userId", app.getStoredUserId());
		parameters.put("appId", appId);
		LoadAppsTask task = new LoadAppsTask(this);
		task.execute(parameters);

	}

	/**
	 * Makes a synchronous SOAP request and returns null when there is no response, when the reply
	 * text is exactly "]", or when parsing fails; otherwise returns one map per JSON object with
	 * the keys U_MENU_NAME and U_APP_ID, e.g. a two-element array gives two maps.
	 */
	public final List<Map<String, String>> queryApps(
			HashMap<String, Object> parameters) {
		List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
		SoapObject soapObject = (SoapObject) SoapClient.callSoap("GetAppName",
				parameters, this, app.getIosServiceUrl());
		if (soapObject != null) {
			// The first property of the response carries the JSON array as text.
			String json_result = soapObject.getProperty(0).toString();
			if (!json_result.equals("]")) {
				try {
					JSONArray appArray = new JSONArray(json_result);
					ContentValues values = new ContentValues();
                    for (int i = 0; i < appArray.length(); i++) {
                    	JSONObject appObject = appArray.getJSONObject(i);
                    	Map<String, String> map = new HashMap<String, String>();
                		map.put("U_MENU_NAME", appObject.getString("U_MENU_NAME"));
                		map.put("U_APP_ID", appObject.getString("U_APP_ID"));
                		datas.add(map);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Any maps added before the parse error are discarded along with the list.
					datas = null;
				}
			} else {
				datas = null;
			}
		} else {
			datas = null;
		}
		return datas;
	}

	/**
	 * Reloads only when the returned extras hold addappstate as true; Bundle.getBoolean yields
	 * false when the key is absent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle bundle = data.getExtras();
		boolean b = bundle.getBoolean("addappstate");
		if (b) {
			loadApps();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Passes the same subsystem id on and waits for a result with request code 0.
		case R.id.add_app_listview:
			Intent intent = new Intent();
			intent.setClass(this, ApplyListActivity.class);
			intent.putExtra("appid", appId); // 子系统标识
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_listview);
		app = ((MyApplication) this.getApplication());
		dbHelper = new CdssDatabaseHelper(this);
		database = dbHelper
				.getWritableDatabase("DATABASE_PASSWORD");
		appListView = (ListView) findViewById(R.id.list_app_listview);
		appListView.setOnItemClickListener(this);
		addButton = (Button) findViewById(R.id.add_app_listview);
		addButton.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.search_app_listview);
		searchButton.setOnClickListener(this);
		// Must be read before loadApps, since the request parameters include appId.
		appId = getIntent().getStringExtra("appid");// 子系统标识
		loadApps();
	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent();
    	// The position indexes apps. "2" opens TuiDaoMainActivity with the menu name as
    	// "menuName", and "7" opens ToolsMedialByCateActivity with it as "cate". Other ids do nothing.
    	if(appId.equals("2")){
    		intent.putExtra("menuName", apps.get(position).get("U_MENU_NAME"));
    		intent.setClass(this, TuiDaoMainActivity.class);
    		startActivity(intent);
    	}else if(appId.equals("7")){
    		 Bundle bundle = new Bundle();
    		 bundle.putString("cate", apps.get(position).get("U_MENU_NAME"));
        	 Intent myintent = new Intent();
        	 myintent.setClass(this, ToolsMedialByCateActivity.class);
        	 myintent.putExtras(bundle);
        	 startActivity(myintent);
    	}
	}
}
