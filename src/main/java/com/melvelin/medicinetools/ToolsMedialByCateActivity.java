/*
 * Lists the tools of one category, passed as the cate extra, as fetched from a SOAP service.
 * Tapping a tool records it in the recent-tools table and opens ToolDetailActivity. loadTools runs
 * at creation and on each pull-to-refresh: it reloads local favorites, then shows the offline
 * adapter when there is no network, or shows a loading dialog and starts CateLoadTask with the
 * category. queryTools parses the service's JSON into the tools list, whose indexes must match the
 * list rows for clicks to open the right tool. A long press offers deletion only in the 常用工具
 * category.
 */
package com.melvelin.medicinetools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyListView;
import com.melvelin.gccss.OnTouchActivity;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DateUtil;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.ItemData;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/***
 * 通过分类，加载表中所存储的分类内容（工具或者药品）
 */

public class ToolsMedialByCateActivity extends OnTouchActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	/**
	 * Names and items read from the local tool table, refilled on every load.
	 */
	List<String> favoriteNames = new ArrayList<String>();
	List<ItemData> favoriteTools = new ArrayList<ItemData>();
	private MyApplication app;
	private Button backButton;
	private TextView titleView;
	private Cursor cursorRows;
	private SQLiteDatabase database;
	private Cursor cursor;
	/**
	 * Replaced by each queryTools call; onItemClick indexes it by row id.
	 */
	List<ItemData> tools = new ArrayList<ItemData>();

	List<String> toolNames = new ArrayList<String>();
	CdssDatabaseHelper dbHelper;

	MyListView listView;
	Dialog progressDialog = null;
	Button firstButton;
	Button secondButton;

	/**
	 * Taken from the cate extra; it sets the title and selects the SOAP method, so it must be
	 * non-null.
	 */
	String category;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tools_medial_by_cate);

		app = (MyApplication) getApplication();

		backButton = (Button) findViewById(R.id.backtoolappbtn);
		backButton.setOnClickListener(this);

		// 获取初始参数
		Bundle bundle = this.getIntent().getExtras();
		category = bundle.getString("cate");

		dbHelper = new CdssDatabaseHelper(this);
		database = dbHelper.getWritableDatabase("DATABASE_PASSWORD");

		RelativeLayout relativeLayout = (RelativeLayout) this
				.findViewById(R.id.tools_medial_by_cate);
		relativeLayout.setOnTouchListener(this);
		// 设置titleView的显示内容
		titleView = (TextView) findViewById(R.id.title);


		listView = (MyListView) this.findViewById(R.id.searchListView);
		listView.setOnItemClickListener(this);

		listView.setRefreshListener(new ToolsRefreshListener(this));

		loadTools();

	}

	final List<String> queryTools(HashMap<String, Object> params) {
		Object object = null;
		List<ItemData> tempItems = new ArrayList<ItemData>();
		List<String> temp = new ArrayList<String>();
		// The 常用工具 category uses a separate service method that takes no parameters.
		if (!category.equals("常用工具")) {
			object = SoapClient.callSoap("GetMedialToolList", params, this,
					app.getIosServiceUrl());
		} else {

			object = SoapClient.callSoap("GetMedialToolsByChangYong",
					new HashMap<String, Object>(), this, app.getIosServiceUrl());
		}
		if (object != null) {
			// The first property of the SOAP response holds a JSON array string; "[]" skips
			// parsing.
			String result = ((SoapObject) object).getProperty(0).toString();
			if (result.equals("[]")) {

			} else {
				try {
					// Each element needs name and address; a parse error stops the loop, keeping
					// the items already added.
					JSONArray array = new JSONArray(result);

					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = (JSONObject) array.get(i);
						String name = obj.getString("name");
						String address = obj.getString("address");
						ItemData itemData = new ItemData();
						itemData.setTitle(name);
						itemData.setContent(address);

						tempItems.add(itemData);
						temp.add(itemData.getTitle());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		// tools is replaced even when the call failed or returned nothing, so a failed load
		// empties it.
		tools = tempItems;
		return temp;
	}

	/**
	 * 加载当前分类下的工具列表
	 */

	final void loadTools() {
		titleView.setText(category);
		loadFavorites();
		// Without a network, the fallback adapter is set and the refresh is completed at once,
		// with no dialog or task.
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			AppUtils.setAdapter(this, listView);
			listView.onRefreshComplete();

		} else {
			String message = (String) this.getResources().getText(
					R.string.dialog_text);
			progressDialog = DialogUtils.createLoadingDialog(this, message);
			progressDialog.show();

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("medicalToolName", category);
			// toolNames is reset before the task starts.
			toolNames = new ArrayList<String>();
			new CateLoadTask(this).execute(new HashMap[] { params });
		}
	}

	public void loadFavorites() {
		favoriteNames.clear();
		favoriteTools.clear();
		cursorRows = dbHelper.queryToolTable();
		// On an empty table, moveToFirst leaves the cursor after the last row, so the loop does
		// not run.
		cursorRows.moveToFirst();

		while (!cursorRows.isAfterLast()) {
			ItemData itemData = new ItemData();
			int index = cursorRows.getColumnIndex("tool_name");
			int index1 = cursorRows.getColumnIndex("tool_position");
			String toolName = cursorRows.getString(index);
			String toolPosition = cursorRows.getString(index1);
			itemData.setTitle(toolName);
			itemData.setContent(toolPosition);
			Log.e("sdfsd", toolName);
			favoriteNames.add(itemData.getTitle());
			favoriteTools.add(itemData);
			cursorRows.moveToNext();
		}

		cursorRows.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backtoolappbtn:
			finish();
			break;

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tools_medial_by_cate, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Negative ids come from header or footer rows and are ignored.
		if (id >= 0) {
			String title = tools.get((int) id).getTitle();
			String address = tools.get((int) id).getContent();
			ContentValues contentValues = new ContentValues();
			contentValues.put("apptoolname", title);
			contentValues.put("apptooladdress", address);
			contentValues.put("apptooldate", DateUtil.getCurrentDate());
			cursor = database.query("apptooltable", null,
					"apptoolname=?",
					new String[] { title }, null, null, null);
			// When a cursor is returned, any old row for the title is deleted before inserting,
			// leaving one row per tool name with the current date.
			if (cursor != null) {
				database.delete("apptooltable",
						"apptoolname=?",
						new String[] { title });
				database.insert("apptooltable",
						"apptoolname", contentValues);
			} else {
				if (cursor == null) {
					database.insert("apptooltable",
							"apptoolname", contentValues);
				}
			}
			cursor.close();
			Bundle bundle = new Bundle();
			// The tapped ItemData goes as the tooldetail extra, which ToolDetailActivity requires.
			bundle.putSerializable("tooldetail", tools.get((int) id));
			Intent intent = new Intent();
			intent.setClass(this, ToolDetailActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning true consumes the long press in every category, but the delete dialog appears
		// only in 常用工具.
		if (category.equals("常用工具")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("删除常用工具")
					.setItems(R.array.chose,
							new CateDeleteListener(this, position)).show();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			// The database opened in onCreate is closed when the screen is destroyed.
			database.close();
		}
		super.onDestroy();
	}
}
