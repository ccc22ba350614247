/*
 * Lists a knowledge directory for one app or category in a pull-to-refresh list. onCreate reads
 * menu, level, price and flags from the starting intent, sets the title, and either starts
 * MenuNameTask for type id "10" or calls loadList, which resets the list and runs
 * DirectoryLoadTask. loadMenuInfo is the blocking helper that fills a missing menu id and records
 * shares. Broadcasts "change" and "sharechange" go to ClassifyChangeReceiver, and onResume reloads
 * according to the chg and chglist flags. The application token decides whether search is hidden,
 * free uses are counted, or AdverPageTask starts.
 */
package com.melvelin.medicinebook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gccss.ListRefreshCallback;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.mulu.BackClickListener;
import com.melvelin.mulu.BackImageClickListener;
import com.melvelin.mulu.SearchClickListener;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

//知识分类页面
public class ClassifyAndPageActivity extends MyActivity implements
		ListRefreshCallback {

	TextView tvBackImg;
	TextView tvTitle; ///标题
	Button btnBack; ///返回
	Button btnSearch;///搜索
	MyListView listView; ///列表
	String keyword;
	String appId; ///应用id
	String typeId; ///分类id
	String classifyName; ///分类名称
	String level; //级别
	String menuId; //菜单id
	String price; //价格
	String moneyFlag; 
	Dialog loadingDialog; //加载对话框
	/**
	 * Reload requests read and cleared in onResume; chglist reloads with the "share" flag, chg
	 * without it.
	 */
	boolean chg;
	boolean chglist;
	List<DirectoryItem> menuItems = new ArrayList<DirectoryItem>();
	MyApplication app; //全局变量
	/**
	 * Set in onCreate to the very list object held in app.menuIds, not a copy.
	 */
	List<String> knownPaidIds = new ArrayList<String>();
	BroadcastReceiver mBroadcastReceiver = new ClassifyChangeReceiver(this);
	
	SharedPreferences sdp;
	String menuName; //菜单名
	String menuFlag; //菜单flag标记
	String tag; //type 10 的目录名，MenuNameTask 取得
	

	// 知识树加载异步数据
	final void loadList(String shareFlag) {
		if (!SoapClient.isNetworkAvailable(this)) { // 判断网络是否可用
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			// Offline, the list still gets an adapter and its refresh indicator is stopped, so a
			// pull-to-refresh does not stay spinning.
			AppUtils.setAdapter(this, listView);
			listView.onRefreshComplete();
			return;
		}
		// Old items and the adapter are reset before the task starts, so the list shows empty
		// while loading rather than stale entries.
		menuItems.clear();
		KnowledgeTreeAdapter treeAdapter=new KnowledgeTreeAdapter(this, null,true);
		listView.setAdapter(treeAdapter);

		// 加载动画; a dialog left by a load still running is closed first
		if (loadingDialog != null)
			loadingDialog.dismiss();
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
		loadingDialog.show();

		new DirectoryLoadTask(this, shareFlag).execute();
	}

	// 缺少菜单id时从服务端补全菜单信息，分享时提交分享记录
	static void loadMenuInfo(ClassifyAndPageActivity activity, String shareFlag) {
		// Makes blocking SOAP calls, so it must run off the UI thread. The lookup runs only when a
		// level is known but no menu id was passed; shareFlag must not be null.
		if (activity.level != null && activity.menuId == null) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("appID", activity.appId);
			Object response = SoapClient.callSoap("GetAppMenu", params, activity,
					activity.app.getIosServiceUrl());
			if (response != null) {
				String str = ((SoapObject) response).getProperty(0).toString();
				if (!str.equals("[]")) {
					try {
						JSONArray jsonArray = new JSONArray(str);
						// Each row overwrites the three fields, so with several rows the last one
						// wins, e.g. two rows leave the second row's MENU_ID.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObj = jsonArray.getJSONObject(i);
							activity.menuId = jsonObj.getString("MENU_ID");
							activity.price = jsonObj.getString("MENU_PRICE");
							activity.moneyFlag = jsonObj.getString("MENU_MONEYFLAG");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (shareFlag.equals("share")) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The share record uses menuId as completed above, which is still null if no lookup
			// result supplied one.
			params.put("userid", activity.app.getStoredUserId());
			params.put("menuid", activity.menuId);
			SoapClient.callSoap("InsertShareMenu", params, activity,
					activity.app.getIosServiceUrl());
			// reloads the paid menus on this thread, as the MuLuActivity twin does
			activity.app.loadPayMenu(false);
		}
	}

	@Override
	public final void onRefresh() {
		loadList("");
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(mBroadcastReceiver);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classifyandpage);
		sdp=this.getSharedPreferences("share", Context.MODE_PRIVATE);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setText("返回");
		listView = (MyListView) findViewById(R.id.lv_classify_page);
		tvBackImg=(TextView)findViewById(R.id.tv_back_img);
		
		// Both actions are delivered to the same receiver; the single unregister in onDestroy
		// removes both.
		IntentFilter mFilter=new IntentFilter("change");  
		registerReceiver(mBroadcastReceiver, mFilter);
		
		IntentFilter mFilter1=new IntentFilter("sharechange");  
		registerReceiver(mBroadcastReceiver, mFilter1);
		
		btnBack.setOnClickListener(new BackClickListener(this));
		tvBackImg.setOnClickListener(new BackImageClickListener(this));
		btnSearch = (Button) findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(new SearchClickListener(this));
		app = (MyApplication) this.getApplication();

		Intent intent = getIntent();
		
		appId = intent.getStringExtra("appid"); 
		typeId = intent.getStringExtra("typeid");
		classifyName = intent.getStringExtra("classifyname") ;
		level = intent.getStringExtra("level");
		menuId = intent.getStringExtra("menuid");
		price = intent.getStringExtra("price");
		menuName=intent.getStringExtra("menuName"); 
		menuFlag=intent.getStringExtra("menuFlag");
		moneyFlag=intent.getStringExtra("money_flag");
		if(level==null)
		{
			btnSearch.setVisibility(View.GONE);
		}
		if(classifyName!=null)
		{
			btnBack.setVisibility(View.VISIBLE);
			tvBackImg.setVisibility(View.VISIBLE);
			// The title is the last dash-separated part of the category path, e.g. "诊断学-检验项目"
			// gives "检验项目", shown as "化验常识".
			String[] cNames = classifyName.split("-");
			if(cNames[cNames.length-1].equals("检验项目"))
			{
				tvTitle.setText("化验常识");
			}
			else if(cNames[cNames.length-1].equals("检查项目"))
			{
				tvTitle.setText("检查常识");	
			}
			else
			{
				tvTitle.setText(cNames[cNames.length-1]);	
			}
		}
		else
		{
			//根据应用id设置标题
			if (appId.equals("52")){
				// Without a category name only app ids "52" and "53" set a title; other ids leave
				// the title untouched.
				tvTitle.setText("实用内科学宝典");	
			}
			else if (appId.equals("53")){
				tvTitle.setText("外科学宝典");	
			}
			
		}
		listView.setOnItemClickListener(new ClassifyItemClickListener(this));
		listView.setRefreshListener(this);
		knownPaidIds = app.menuIds;
		// Type "10" first fetches the directory name through MenuNameTask instead of calling
		// loadList; offline it falls back to the same adapter and refresh handling as loadList.
		if(typeId!=null && typeId.equals("10"))
		{
			if (!SoapClient.isNetworkAvailable(this)) { // 判断网络是否可用
				Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
				AppUtils.setAdapter(this, listView);
				listView.onRefreshComplete();
			}
			else
			{
				KnowledgeTreeAdapter treeAdapter=new KnowledgeTreeAdapter(this, null,true);
				listView.setAdapter(treeAdapter);
				// 加载动画
				loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
				loadingDialog.show();					
				MenuNameTask ionRun=new MenuNameTask(this);
				ionRun.execute();
			}
		}
		else
		{
			loadList("");
		}
		
		
			if (app.token.equals("3")) {
				btnSearch.setVisibility(View.GONE);
			} 
	     	else if (app.token.equals("9")) {
				//收费菜单未购买时扣减一次免费次数并弹出付费提示
				if((menuFlag!=null)&&(menuFlag.equals("1"))&&!app.menuIds.contains(menuId))
				{
					  // Each visit to an unpurchased paid menu lowers the shared "linchuang"
					  // counter, starting from 10: the first visit stores 9 and says 9 uses
					  // remain, and a visit that stores 0 or below shows the last-free message.
					  // The counter keeps going negative and the dialog still appears.
					  int countNum=sdp.getInt("linchuang", 10);
	                	sdp.edit().putInt("linchuang", --countNum).commit();                	
	                	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    				builder.setTitle("提示");
	    				
                	  if(countNum<=0)
                	  {
                		  builder.setMessage("这是您最后一次免费使用！");
                	  }
                	  else
                	  {
                		  builder.setMessage("您还能免费使用"+(countNum)+"次！");
                	  }
                	    builder.setPositiveButton("去支付",new PayClickListener(this));
	    			    builder.setNegativeButton("取消",new NoOpClickListener(this));
	    			    AlertDialog dialog = builder.create();
	    				dialog.setCanceledOnTouchOutside(true);
	    				dialog.show();	                	  
                }
				btnSearch.setVisibility(View.GONE);
			}
			
			//获取当前用户分享的次数
			SharedPreferences shareCount = this.getSharedPreferences("shareCount", Context.MODE_PRIVATE); 
	        // Read from a separate "shareCount" preference file; a missing value counts as 0.
	        int countLimit = shareCount.getInt("sharecount", 0);
				
	        // The advertisement task starts only for token "1", fewer than 10 recorded shares and
	        // a known level.
	        if(app.token.equals("1") && (countLimit<10))
	        {
	    	    if(level!=null)
	    	    {
	    	   new AdverPageTask(this).execute();
	    	    }
	        }
	}
    
	// 重写该方法更新界面
	@Override
	protected void onResume() {
		// One reload per resume: when both flags are set, the share reload runs and chg stays true
		// until the next resume.
		if(chglist==true)
		{
			loadList("share");
			chglist=false;
		}
		else if(chg==true)
		{
			loadList("");
			chg=false;
		}
		super.onResume();
	}

}
