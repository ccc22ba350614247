/*
 * Splash screen that decides where the app goes next and prepares the local cdss.db database.
 * onCreate starts FirstImageTask with appId 2, sends message 1001 to StartHandler, and starts the
 * push message service. While the resetDB0913 flag is true, it replaces cdss.db with an empty
 * file, shows a non-cancelable progress dialog and starts StartDelayThread. Otherwise it posts
 * message 1000 after three seconds.
 */
package com.melvelin.gccss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.melvelin.bean.AdvertiseInfo;
import com.melvelin.cunyitong.DengLuActivity;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.pushmessage.PushMessageConstants;
import com.melvelin.receiver.startAdvPicReceiver;
import com.melvelin.service.PushMessageService;
import com.melvelin.zhihuiyisheng.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartActivity extends MyActivity implements View.OnClickListener {
	//Handler处理
	@SuppressLint("HandlerLeak")
	private Handler handler = new StartHandler(this);
	
	AdvertiseInfo configHelper;
	private MyApplication app;
	Context context;
	SharedPreferences userPrefs;
	String advPicAction = "com.melvelin.action.startAdvPicAction";
	Boolean isFirstRun = true;
	boolean isFirstIn = false;
	
    ProgressDialog progressDialog;
    
    //获取广告图片
	final String getDefaultPageUrl(HashMap<String, Object> params) {
		try {
			// Returns DEFAULTPAGE_ADR only when the SOAP reply is a JSON array of exactly one
			// object. A null reply, any other array length, or any exception gives an empty
			// string.
			String result = SoapClient.callSoapForString("GetAdrByAppId", params, this, app.getIosServiceUrl());
			if(result != null) {
				JSONArray jsonObjs = new JSONArray(result);
				if(jsonObjs.length() == 1) {
					JSONObject jsonObj = jsonObjs.getJSONObject(0);
					if(jsonObj != null) {
						String pageUrl = jsonObj.getString("DEFAULTPAGE_ADR");
						return pageUrl;
					}
				}
			}
		}
		catch (Exception e) {
			Log.e("GetFirstPageUrl", e.getMessage());
		}
		return "";
	}
	
	//已登录则进入主界面，否则进入登录界面
	void startMainOrLogin() {
		// A non-empty userinfo string in CYT_USERINFO counts as logged in. Both branches finish
		// the splash, so Back does not return to it.
		if (!userPrefs.getString("userinfo", "").equals("")) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			startActivity(new Intent(this, DengLuActivity.class));
			finish();
		}
	}
	
	//第一次进入显示引导界面，否则进入主界面或登录界面
	void enterMain() {
		// A missing isFirstIn key reads as true, so a fresh install goes to the guide. This method
		// only reads the flag and never writes it.
		isFirstIn = getSharedPreferences("first_pref", MODE_PRIVATE).getBoolean("isFirstIn", true);
		if (isFirstIn) {
			startGuide();
		} else {
			startMainOrLogin();
		}
	}
	
	//请求启动广告，读取已保存的广告
	void loadStartAdvertisement() {
		// sendBroadcast returns without waiting for the receiver, so the values read below are
		// those saved before this call. Keys that are absent become empty strings.
		sendBroadcast(new Intent(advPicAction).setClass(this, startAdvPicReceiver.class));
		SharedPreferences advPrefs = getSharedPreferences("startAdvertiseInfo", MODE_PRIVATE);
		configHelper = new AdvertiseInfo();
		configHelper.androidAdPage = advPrefs.getString("defaultpage_adr", "");
		configHelper.androidLink = advPrefs.getString("defaultpage_des", "");
		configHelper.androidAd = advPrefs.getString("headpage_adr", "");
		configHelper.advLock = advPrefs.getString("lock", "");
	}
	
	//进入引导界面
	void startGuide() {
		startActivity(new Intent(this, GuideActivity.class));
		finish();
	}
	
	//从assets复制数据库并更新进度条
	void copyDatabase() throws IOException {
		InputStream input = getAssets().open("cdss.db");
		OutputStream output = null;
		try {
		// total is the stream's available() count, and the bar shows copied bytes as a percentage
		// of it: for example, 2048 of 8192 gives 25. progressDialog must already exist, which
		// onCreate ensures before the thread starts.
		int total = input.available();
		String dbPath = AppUtils.getDatabasePath(this) + "cdss.db";
		output = new FileOutputStream(dbPath);
		byte[] buffer = new byte[1024];
		int copied = 0;
		while (input != null) {
			int read = input.read(buffer);
			if (read == -1) {
				break;
			}
			output.write(buffer, 0, read);
			copied += read;
			if (read > 0) {
				progressDialog.setProgress((int) ((float) copied / total * 100.0F));
			}
		}
		output.flush();
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} finally {
				input.close();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.GoToAdvLayout:
			// A tap on the ad area is passed to the handler as message 1002.
			handler.sendEmptyMessage(1002);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		context = this;
		app = (MyApplication) getApplication();
		
		userPrefs = getSharedPreferences("CYT_USERINFO",MODE_PRIVATE);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appId", "2");
		new FirstImageTask(this).execute(params);
		findViewById(R.id.GoToAdvLayout).setOnClickListener(this);
		handler.sendEmptyMessage(1001);
		
		//---------启动消息服务----------------
		Intent messageIntent = new Intent(PushMessageConstants.ACTION).setClass(this, PushMessageService.class);
		startService(messageIntent);	
		
		//------------数据库升级至0913版本----------------
		SharedPreferences resetdb_pre = getSharedPreferences("resetDB0913", MODE_PRIVATE);//获取resetDB0913变量
		Boolean resetdb_ver0913 = resetdb_pre.getBoolean("resetDB0913", true);
		if (resetdb_ver0913) {//判断是否是0913数据库版本，是则更新手机数据库
			// The flag is cleared by StartDelayThread once the copy has finished, so a copy that
			// fails or is interrupted runs again on the next launch.

				//-----------删除旧数据库----------------
			File dbFile = new File(AppUtils.getDatabasePath(this));
			// The database directory is created first so createNewFile has a parent directory. Any
			// old cdss.db is deleted, which leaves an empty file at the path.
			if (!dbFile.exists()) {
				dbFile.mkdirs();
			}		
			File file = new File(AppUtils.getDatabasePath(this) + "cdss.db");
			if (file.exists()) {
				try {
					file.delete();
				} catch (Exception e) {
				}
			}
			//-------------新建数据库------------
			try {
				file.createNewFile();	
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			//------------数据库升级进度条----------------
			 progressDialog = new ProgressDialog(StartActivity.this);
		     progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		     progressDialog.setMax(100);
		     progressDialog.setMessage("第一次使用初始化数据，请稍后...");
		     progressDialog.setCancelable(false);
		     progressDialog.show();
		    //启动后台线程
			StartDelayThread delaythread = new StartDelayThread(this);
			delaythread.start();
		    
		}
		else{//不是0913版本
			SharedPreferences preferences = getSharedPreferences("first_pref",
					MODE_PRIVATE);
			isFirstIn = preferences.getBoolean("isFirstIn", true);//判断是否是第一次进入
			handler.sendEmptyMessageDelayed(1000, 3000);
		}
		
	}
}
