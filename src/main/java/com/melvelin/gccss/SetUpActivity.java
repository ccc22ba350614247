/*
 * Drives an account and settings screen, switching between a logged-in panel and a logged-out
 * panel and handling third-party login through ShareSDK. onResume reads the "userInfo" preferences
 * and treats a non-empty "uid" or "myuid" as logged in. Login starts in authorize on
 * currentPlatform. The SDK's onComplete, onError and onCancel each wrap the outcome in a Message
 * with arg1 set to 1, 2 or 3 and hand it to handleMessage. On success, handleMessage shows the
 * avatar and name, stores the account in preferences and starts BindUserTask.
 */
package com.melvelin.gccss;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.Iterator;

import org.ksoap2.serialization.SoapObject;

//第三方
public class SetUpActivity extends MyActivity implements Handler.Callback, PlatformActionListener{

	ImageButton qqButton;
	ImageButton renrenButton;
	ImageButton sinaButton;
	ImageButton tencentButton;
	ImageButton userHeadButton;
	ImageButton noLoginHeadButton;
	TextView backLoginText;
	TextView loginNameText;
	TextView loginText;//登录
	TextView registerText;
	RelativeLayout loginInfoLayout;
	RelativeLayout noLoginInfoLayout;
	LinearLayout noLoginBar;
	LinearLayout aboutUsLayout;
	LinearLayout suggestLayout;
	LinearLayout appShareLayout;
	LinearLayout evaluateLayout;

	/**
	 * Shared by authorize, removeAllAccounts and handleMessage; it must be set before authorize
	 * runs, because authorize calls it directly.
	 */
	Platform currentPlatform;//当前平台对象
	SharedPreferences userPrefs;
	MyApplication app;
	Context context;
	String loginMethod;//回传登陆的方式

	/**
	 * Replaced by the raw result map in onComplete.
	 */
	HashMap<String, Object> userInfo = new HashMap<String, Object>(); 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_up);
		//获取回传登录内容
		Intent intent = getIntent();
		loginMethod = intent.getStringExtra("method");

		app = (MyApplication) getApplication();
		context = this;

		// 初始化ShareSDK
		ShareSDK.initSDK(this);

		// Timeouts are in milliseconds: 5 s to connect and 10 s to read.
		ShareSDK.setConnTimeout(5000); // 连接超时时长.
		ShareSDK.setReadTimeout(10000); // 读取超时时长.

		//findView----------------------------------------------------------------------------------
		qqButton = (ImageButton) this.findViewById(R.id.btn_QQ);
		renrenButton = (ImageButton) this.findViewById(R.id.btn_RR);
		sinaButton = (ImageButton) this.findViewById(R.id.btn_SINA);
		tencentButton = (ImageButton) this.findViewById(R.id.btn_TenWB);
		userHeadButton = (ImageButton) this.findViewById(R.id.userHead);
		noLoginHeadButton = (ImageButton) this.findViewById(R.id.userNoLoginHead);
		backLoginText = (TextView) this.findViewById(R.id.ccssBackLogin);
		loginNameText = (TextView) this.findViewById(R.id.loginName);
		loginInfoLayout = (RelativeLayout) this.findViewById(R.id.loginInfo);
		noLoginBar = (LinearLayout) this.findViewById(R.id.noLogin);
		aboutUsLayout = (LinearLayout) this.findViewById(R.id.lay_aboutus);

		suggestLayout=(LinearLayout) this.findViewById(R.id.lay_suggest);
		evaluateLayout=(LinearLayout) this.findViewById(R.id.pingjia);
		noLoginInfoLayout = (RelativeLayout) this.findViewById(R.id.noLoginInfo);
		loginText = (TextView) this.findViewById(R.id.tv_login);
		registerText = (TextView) this.findViewById(R.id.tv_register);
		appShareLayout = (LinearLayout) this.findViewById(R.id.faxian_yingyong);
		//添加监听---------------------------------------------------------------------------------
		qqButton.setOnClickListener(new MainClickListener(this));
		renrenButton.setOnClickListener(new MainClickListener(this));
		sinaButton.setOnClickListener(new MainClickListener(this));
		tencentButton.setOnClickListener(new MainClickListener(this));
		backLoginText.setOnClickListener(new MainClickListener(this));
		loginInfoLayout.setOnClickListener(new MainClickListener(this));
		aboutUsLayout.setOnClickListener(new MainClickListener(this));
		//意见反馈
		suggestLayout.setOnClickListener(new MainClickListener(this));
		evaluateLayout.setOnClickListener(new MainClickListener(this));
		//注册
		registerText.setOnClickListener(new MainClickListener(this));
		//登录
		loginText.setOnClickListener(new MainClickListener(this));

		appShareLayout.setOnClickListener(new MainClickListener(this));
	}

	@Override
	protected void onResume() {

		super.onResume();
		//获取用户信息
		if (loginInfoLayout.getVisibility() == View.GONE) {
			userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			if (userPrefs != null) {
				String uid = userPrefs.getString("uid","");//第三方登录
				String myuid = userPrefs.getString("myuid", "");
				String uimg = userPrefs.getString("uimg",  "");
				String uname = userPrefs.getString("uname", "");
                //用户未登录状态
				if (uid.equals("") && myuid.equals("")) {
					setLoggedIn(false);
				}else {
					loginInfoLayout.setVisibility(View.VISIBLE);
					// noLoginBar is hidden only on this path; setLoggedIn itself switches just the
					// two info panels.
					noLoginBar.setVisibility(View.GONE);
					loadAvatar(uimg);
					loginNameText.setText(uname);
					setLoggedIn(true);
				}
			}
		}
	
	}

	void loadAvatar(String url){
		//异步加载头像
		if (!url.equals("") ) {
			ImageLoadTask task = new ImageLoadTask(this);
			task.execute(new String[] {url});
		}
	}

	//登陆后UI操作
	private void setLoggedIn(boolean isLoggedIn) {
		if (isLoggedIn) {
			loginInfoLayout.setVisibility(View.VISIBLE);
			noLoginInfoLayout.setVisibility(View.GONE);
		}else{
			loginInfoLayout.setVisibility(View.GONE);
			noLoginInfoLayout.setVisibility(View.VISIBLE);
		}
	}

	//第三方授权登录
	void authorize() {
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			currentPlatform.authorize();
			// The logged-out panel stays visible until handleMessage receives a successful result.
			setLoggedIn(false);
		}
	}

	//应用不在后台时登记活跃用户
	static boolean insertActiveUser(SetUpActivity activity, String userId) {
		// Scans running processes for this package; if the package is not found, isBackground
		// stays false and the request is still sent.
		Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningAppProcesses().iterator();
		boolean isBackground = false;
		while (iterator.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = iterator.next();
			if (info.processName.equals(activity.getPackageName())) {
				// Only IMPORTANCE_BACKGROUND counts as background; any other importance level
				// still sends the request.
				isBackground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
				break;
			}
		}
		if (isBackground) {
			return false;
		}
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userID", userId);
		Object response = SoapClient.callSoap("InsertActiveUser", param, activity, activity.app.getIosServiceUrl());
		// Returns true only when the first property of the SOAP reply reads "true"; a null reply
		// yields false.
		return response != null ? ((SoapObject) response).getProperty(0).toString().equals("true") : false;
	}

	//注销所有第三方平台账号
	static void removeAllAccounts(SetUpActivity activity) {
		// Checks the four platforms in turn and removes only accounts that are valid; afterwards
		// currentPlatform is left pointing at TencentWeibo.
		activity.currentPlatform = ShareSDK.getPlatform(activity, QZone.NAME);
		if (activity.currentPlatform.isValid()) {
			activity.currentPlatform.removeAccount();
		}
		activity.currentPlatform = ShareSDK.getPlatform(activity, Renren.NAME);
		if (activity.currentPlatform.isValid()) {
			activity.currentPlatform.removeAccount();
		}
		activity.currentPlatform = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
		if (activity.currentPlatform.isValid()) {
			activity.currentPlatform.removeAccount();
		}
		activity.currentPlatform = ShareSDK.getPlatform(activity, TencentWeibo.NAME);
		if (activity.currentPlatform.isValid()) {
			activity.currentPlatform.removeAccount();
		}
	}

	/**
	 * Static wrapper that lets code holding only an activity reference reach the private
	 * setLoggedIn.
	 */
	static void showLoggedOut(SetUpActivity activity) {
		activity.setLoggedIn(false);
	}

	//实现第三方的接口
	@Override
	public void onCancel(Platform platform, int action) {

		Message msg = new Message();
		// arg1 3 marks a cancel, matching case 3 in handleMessage; arg2 keeps the SDK's action
		// code.
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		// The result map is stored on the activity before the message is sent.
		userInfo = res;

		// Routes the outcome to handleMessage through UIHandler instead of updating views inside
		// the SDK callback.
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		Message msg = new Message();
		// arg1 2 selects the failure branch in handleMessage.
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		String text = "";
		Platform plat = (Platform) msg.obj;
		switch (msg.arg1) {
		case 1: {
			// 成功
			text = plat.getName() + "completed";
			currentPlatform = plat;
			// Preferences are written only for a valid platform with a non-null user id, and
			// BindUserTask starts with that id and the user name after the commit.
			if (currentPlatform.isValid()) {
				String userId = currentPlatform.getDb().getUserId();
				if (userId != null) {
					loadAvatar(currentPlatform.getDb().getUserIcon());
					loginNameText.setText(currentPlatform.getDb().getUserName());
					setLoggedIn(true);
					//保存用户信息并异步绑定
					userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor=userPrefs.edit();
					editor.putString("uid", currentPlatform.getDb().getUserId());
					editor.putString("uimg", currentPlatform.getDb().getUserIcon());
					editor.putString("uname", currentPlatform.getDb().getUserName());
					editor.putString("platform", currentPlatform.getName());
					// commit writes synchronously, so a later onResume finds "uid" set and keeps
					// the logged-in panel.
					editor.commit();
					String saltName=currentPlatform.getDb().getUserName();
					 BindUserTask binder= new BindUserTask(this);
				     binder.execute(new String[] {userId,saltName});
				}
			}
			// The success toast appears even when the user id was null and nothing was stored.
			Toast.makeText(this, "登录成功！", Toast.LENGTH_LONG).show();
	
		}
			break;
		case 2: {
			// 失败
			text = plat.getName() + " caught error at " ;

			Toast.makeText(this, "登录失败！", Toast.LENGTH_SHORT).show();
		}
			break;
		case 3: {
			// 取消
			text = plat.getName() + " canceled at " ;

			Toast.makeText(this, "登录取消！", Toast.LENGTH_SHORT).show();
		}
			break;
		}

		// Returning false lets the owning Handler's own handleMessage run as well.
		return false;

	}
}
