/*
 * Lists the main menus of one app, fetched from the server. Tapping a menu opens symptom inference
 * or a tool category, chosen by the typeid extra. loadMenus shows a loading dialog and hands the
 * app id to FetchMenuTask. requestMainMenu calls the GetMainMenuNoLogin SOAP operation and turns
 * each element's name into a U_MENU_NAME row. The list is reloaded when a returning activity
 * reports "addappstate" as true, the key ApplyListActivity sets.
 */
package com.melvelin.gccss;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.medicinetools.ToolsMedialByCateActivity;
import com.melvelin.guidetodeduce.TuiDaoMainActivity;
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

public class DeduceActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private CdssDatabaseHelper dbHelper;
	private SQLiteDatabase database;
	/**
	 * onItemClick reads these rows by tapped position; each row has a U_MENU_NAME entry.
	 */
	List<Map<String, String>> menuItems = new ArrayList<>();
	ListView listView;
	Dialog progressDialog = null;
	private MyApplication app;
	private String appId;
	private String typeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deduce);
		app = (MyApplication) (this.getApplication());
		dbHelper = new CdssDatabaseHelper(this);
		database = dbHelper.getWritableDatabase("DB_PASSWORD");
		listView = (ListView) findViewById(R.id.list_deduce);
		listView.setOnItemClickListener(this);
		Intent intent = getIntent();
		appId = intent.getStringExtra("appid");
		// Both extras are read once here; typeId decides what a tap opens.
		typeId = intent.getStringExtra("typeid");
		loadMenus();
	}

	@Override
	public void onClick(View v) {
		// Every id falls through to the empty default case.
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads from the server whenever the returned extras carry addappstate true; the request
		// code is not checked.
		if (data.getExtras().getBoolean("addappstate")) {
			loadMenus();
		}
	}

	private void loadMenus() {
		progressDialog = DialogUtils.createLoadingDialog(this, (String) getResources().getText(R.string.dialog_text));
		progressDialog.show();
		HashMap<String, Object> params = new HashMap<>();
		// Only the app id is sent, under the key "appId".
		params.put("appId", appId);
		new FetchMenuTask(this).execute(params);
	}

	public final List<Map<String, String>> requestMainMenu(HashMap<String, Object> params) {
		List<Map<String, String>> mainMenuItems = new ArrayList<>();
		// A null reply, a bare "]" reply or a JSON error all give null, while a "[]" reply gives
		// an empty list.
		Object resultObj = SoapClient.callSoap("GetMainMenuNoLogin", params, this, app.getIosServiceUrl());
		if (resultObj != null) {
			String jsonStr = ((SoapObject) resultObj).getProperty(0).toString();
			if (jsonStr.equals("]")) {
				return null;
			} else {
				try {
					JSONArray jsonItems = new JSONArray(jsonStr);
					ContentValues values = new ContentValues();
					for (int i = 0; i < jsonItems.length(); i++) {
						JSONObject jsonItem = jsonItems.getJSONObject(i);
						HashMap<String, String> map = new HashMap<>();
						// Only each element's name is kept; a missing name makes getString throw,
						// which ends the parse with null.
						map.put("U_MENU_NAME", jsonItem.getString("name"));
						mainMenuItems.add(map);
					}
					return mainMenuItems;
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Expects the "typeid" extra to be set. "3" opens symptom inference with "menuName", "2"
		// opens tools by category with "cate", and other values do nothing.
		if(typeId.equals("3")){
			intent.putExtra("menuName", menuItems.get(position).get("U_MENU_NAME"));
			intent.setClass(this, TuiDaoMainActivity.class);
			startActivity(intent);
		}else if(typeId.equals("2")){
			Bundle bundle = new Bundle();
			bundle.putString("cate", menuItems.get(position).get("U_MENU_NAME"));
			// A fresh intent replaces the one made above before the tool category screen is
			// opened.
			intent = new Intent();
			intent.setClass(this, ToolsMedialByCateActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the database handle opened in onCreate.
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}
}
