/*
 * Shows the menu groups of one app in an expandable list. onCreate reads the "appid" extra and
 * calls loadData, which checks the network, shows a loading dialog and passes the id to
 * ApplyLoadTask. The refresh button and a returning result carrying addappstate=true repeat that
 * load. fetchMainMenu calls the GetMainMenuNoLogin SOAP service with such a parameter map and
 * turns its JSON into MenuGroup objects holding ApplyMenu items. The SQLCipher database opened in
 * onCreate is closed in onDestroy.
 */
package com.melvelin.medicinebook;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.GroupListAdapter;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.ApplyMenu;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MenuGroup;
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

public class ApplyActivity extends MyActivity implements View.OnClickListener, ExpandableListView.OnGroupClickListener{
    
	TextView refreshButton;
	ExpandableListView expandableList;
	GroupListAdapter adapter;
	List<MenuGroup> menuGroups; ///主菜单集合
	private CdssDatabaseHelper dbHelper; ///本地存储
	private SQLiteDatabase database; ///数据库
	Dialog loadingDialog = null; ///加载框
	private String appId; ///应用id
	private MyApplication app; ///应用全局变量
	
	//获取主菜单
	final List<MenuGroup> fetchMainMenu(HashMap<String, Object> params)
	{
		// Blocking SOAP call, so it belongs off the UI thread. Returns null when there is no
		// response, when the reply is "[]", or when any parsing step throws; otherwise one group
		// per top-level JSON object, in array order.
		List<MenuGroup> menuGroups = new ArrayList<MenuGroup>();
		Object response = SoapClient.callSoap("GetMainMenuNoLogin", params,
				this,app.getIosServiceUrl());

		if (response != null) {
			
			SoapObject resp = (SoapObject) response;
			String str = resp.getProperty(0).toString();
            boolean bl = str.equals("[]");
			
			try {
				if(bl==false){
					
				JSONArray jsonArray = new JSONArray(str);

				ContentValues contentValues = new ContentValues();
			
				for (int k = 0; k < jsonArray.length(); k++) {
				    
					JSONObject jsonObj = jsonArray.getJSONObject(k);
					// The first value from splitJson is the group title and also names the array
					// of menu items read from the same object.
					String[] titles = AppUtils.splitJson(jsonObj, "key");
                    String title = titles[0];
                    
                    MenuGroup mg = new MenuGroup();
                    mg.setTitle(title);
                    
                    //json中的array名字用title阐述
                    JSONArray jsonArray12 = jsonObj.getJSONArray(title);
                    
                    List<ApplyMenu> applyMenus = new ArrayList<ApplyMenu>();
                    //同一个标题数组
                    if (jsonArray12 != null) {
                            for (int i = 0; i < jsonArray12.length(); i++){
                            	ApplyMenu applyMenu = new ApplyMenu();
                                JSONObject jsonObj1 = jsonArray12.getJSONObject(i);
                                // getJSONArray throws when the title key is absent, and getString
                                // throws on any missing menu field; either ends in the catch, so
                                // one malformed item makes the whole result null.
                                String menuid=jsonObj1.getString("menu_id");
			          			applyMenu.setMenuId(menuid); //id
			          			contentValues.put("mymenuid", menuid);
			          			
			          			String menuname=jsonObj1.getString("menu_name");			          		
			          			applyMenu.setMenuName(menuname); //名称
			          			contentValues.put("mymenuname", menuname);
			          			
			          			String menudetail=jsonObj1.getString("menu_detail");
			          			applyMenu.setMenuDetail(menudetail); //详细信息
			          			contentValues.put("mymenuiddetail", menudetail);
			          			
			          			String menuprice=jsonObj1.getString("menu_price");
			          			applyMenu.setMenuPrice(menuprice); //价格
			          			contentValues.put("mymenuprice", menuprice);
			          			
			          			String menutype=jsonObj1.getString("menu_type");
			          			applyMenu.setMenuType(menutype); //应用类型
			          			contentValues.put("mymenutype", menutype);
			          			applyMenus.add(applyMenu);
                            }
                    }
                    mg.setMenus(applyMenus);
                    menuGroups.add(mg);
				}
				return menuGroups;
			}
			else
			{
				return null;
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	// 列表异步加载数据
	private void loadData() {

		// Offline, it only shows a toast and returns before any dialog is created.
		if (!SoapClient.isNetworkAvailable(this)) { // 判断网络是否可用
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			return;
		}

		// 加载动画
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appId", appId);

		new ApplyLoadTask(this).execute(params);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
			Intent data)   
	{         
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the started activity returns without a result intent, so both null
		// checks come before reading the flag; only an explicit addappstate=true reloads.
		Bundle bd=data == null ? null : data.getExtras();
		boolean chg=bd != null && bd.getBoolean("addappstate");
		if(chg==true)
		{
			loadData();
		}
		
	}
    
	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		 case R.id.tvRefresh:
			 loadData();
			 break;
		 default:break;
		}
	}
	
	@Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        adapter.notifyDataSetChanged();

        // Returning false lets the list still expand or collapse the group itself after the
        // adapter refresh.
        return false;
    }
	
	@Override
	protected void onDestroy() {
		// Closes the helper that owns the database opened in onCreate.
		if (dbHelper != null) {
			dbHelper.close();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply);
		app = (MyApplication) getApplication();
		
		dbHelper = new CdssDatabaseHelper(this);       
		// Opens the encrypted database for writing; the connection lives until onDestroy closes
		// the helper.
		database =dbHelper.getWritableDatabase("<database-password>");
		
		expandableList = (ExpandableListView) findViewById(R.id.list_apply);
        expandableList.setOnGroupClickListener(this);
        // Null removes the default expand/collapse arrow.
        expandableList.setGroupIndicator(null);
		
		appId = this.getIntent().getStringExtra("appid");
		
		// Runs with the appId just read; a missing extra leaves it null in the request.
		loadData(); 
		
		refreshButton = (TextView) findViewById(R.id.tvRefresh);
		refreshButton.setOnClickListener(this);
		
	}

}
