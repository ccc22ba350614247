/*
 * Shows the authorization state of four sharing platforms (QZone, Renren, Sina Weibo, Tencent
 * Weibo) as checked rows, and lets a tap on a row toggle it. refreshAuthState reads each platform
 * from ShareSDK. It checks the row when the platform is valid, shows the stored user name, and
 * registers this activity as the platform's listener. A tap on a valid row removes the account at
 * once. A tap on an invalid row starts a request whose result comes back through onComplete,
 * onError or onCancel. Each of these packs the result into a Message for handleMessage, which
 * re-runs refreshAuthState on success and shows a toast on failure or cancel.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.CheckedTextView;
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

import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;

public class ShareShouQuanActivity extends MyActivity implements
		Handler.Callback, View.OnClickListener, PlatformActionListener {
	TextView backButton;
	CheckedTextView qqCheckedView;
	CheckedTextView xinLangWBCheckedView;
	CheckedTextView renRenCheckedView;
	CheckedTextView tengXunWBCheckedView;
	/**
	 * Shared by refreshAuthState and onClick, and reassigned by both, so it holds whichever
	 * platform was fetched last.
	 */
	Platform platform;

	/**
	 * Needs the four checked views from onCreate to be found first, since it writes to them. Each
	 * platform block follows the same pattern: checked equals isValid, and a valid platform gets
	 * the stored user name when a user id exists, or the not-authorized string otherwise. An
	 * invalid platform is only unchecked, and its label keeps whatever text it had.
	 */
	private void refreshAuthState() {
		// The back button is wired here, so every refresh binds the same listener to it again.
		backButton=(TextView) findViewById(R.id.backbtn);
		backButton.setOnClickListener(this);
		platform = ShareSDK.getPlatform(this, QZone.NAME);
		// Registering the listener on every refresh sends later completions, errors and cancels
		// for this platform back to this activity.
		platform.setPlatformActionListener(this);
		qqCheckedView.setChecked(platform.isValid());

		if (platform.isValid()) {
			String userId = platform.getDb().getUserId();// 获取用户ID
			if (userId != null) {
				qqCheckedView.setText(platform.getDb().getUserName());
			}
			else
			{
				qqCheckedView.setText(R.string.not_yet_authorized);
			}
		}
		platform = ShareSDK.getPlatform(this, Renren.NAME);
		platform.setPlatformActionListener(this);
		renRenCheckedView.setChecked(platform.isValid());

		if (platform.isValid()) {
			String userId = platform.getDb().getUserId();// 获取用户ID
			if (userId != null) {
				renRenCheckedView.setText(platform.getDb().getUserName());
			}
			else
			{
				renRenCheckedView.setText(R.string.not_yet_authorized);
			}	
		}
		platform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		platform.setPlatformActionListener(this);
		xinLangWBCheckedView.setChecked(platform.isValid());

		if (platform.isValid()) {
			String userId = platform.getDb().getUserId();// 获取用户ID
			if (userId != null) {
				xinLangWBCheckedView.setText(platform.getDb().getUserName());
			}
			else
			{
				xinLangWBCheckedView.setText(R.string.not_yet_authorized);
			}		
		}
		platform = ShareSDK.getPlatform(this, TencentWeibo.NAME);
		platform.setPlatformActionListener(this);
		tengXunWBCheckedView.setChecked(platform.isValid());

		if (platform.isValid()) {
			String userId = platform.getDb().getUserId();// 获取用户ID
			if (userId != null) {
				tengXunWBCheckedView.setText(platform.getDb().getUserName());
			}
			else
			{
				tengXunWBCheckedView.setText(R.string.not_yet_authorized);
			}	
		}
	}

	/**
	 * In handleMessage, arg1 3 marks a cancel, arg2 carries the SDK action code, and obj carries
	 * the platform, which handleMessage casts back.
	 */
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.backbtn:
			{
				finish();
				break;
			}
			case R.id.qqCheckedTextView:
			{			
				platform = ShareSDK.getPlatform(this, QZone.NAME);
				// If the SDK returns no platform for this name, the row is shown as not authorized
				// and the click ends here.
				if (platform == null) {
					qqCheckedView.setChecked(false);
					qqCheckedView.setText(R.string.not_yet_authorized);
					return;
				}
				// A valid platform is logged out with removeAccount and its row is reset at once,
				// with no callback. Otherwise showUser(null) starts the SDK request, and the row
				// only changes later, when onComplete leads to refreshAuthState.
				if (platform.isValid()) {
					platform.removeAccount();
					qqCheckedView.setChecked(false);
					qqCheckedView.setText(R.string.not_yet_authorized);
		
				} else {
					platform.setPlatformActionListener(this);
					platform.showUser(null);
				}
				break;
			}
			// The Renren, Sina Weibo and Tencent Weibo rows repeat the QZone branch with their own
			// platform and view.
			case R.id.renRenCheckedTextView:
			{		
					platform = ShareSDK.getPlatform(this, Renren.NAME);
					if (platform == null) {
						renRenCheckedView.setChecked(false);
						renRenCheckedView.setText(R.string.not_yet_authorized);
						return;
					}
					if (platform.isValid()) {
						platform.removeAccount();
						renRenCheckedView.setChecked(false);
						renRenCheckedView.setText(R.string.not_yet_authorized);
			
					} else {
						platform.setPlatformActionListener(this);
						platform.showUser(null);
					}
					break;
			}
			case R.id.xinLangWBCheckedTextView:
			{			
					platform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
					if (platform == null) {
						xinLangWBCheckedView.setChecked(false);
						xinLangWBCheckedView.setText(R.string.not_yet_authorized);
						return;
					}
					if (platform.isValid()) {
						platform.removeAccount();
						xinLangWBCheckedView.setChecked(false);
						xinLangWBCheckedView.setText(R.string.not_yet_authorized);
			
					} else {
						platform.setPlatformActionListener(this);
						platform.showUser(null);
					}
					break;
			}
			case R.id.tengXunWBCheckedView:
			{	
					platform = ShareSDK.getPlatform(this, TencentWeibo.NAME);
					if (platform == null) {
						tengXunWBCheckedView.setChecked(false);
						tengXunWBCheckedView.setText(R.string.not_yet_authorized);
						return;
					}
					if (platform.isValid()) {
						platform.removeAccount();
						tengXunWBCheckedView.setChecked(false);
						tengXunWBCheckedView.setText(R.string.not_yet_authorized);
			
					} else {
						platform.setPlatformActionListener(this);
						platform.showUser(null);
					}
					break;
			}
		
		}
	}

	/**
	 * arg1 1 marks success. res is not forwarded, because handleMessage rereads each platform's
	 * stored data instead.
	 */
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_shou_quan);
		qqCheckedView=(CheckedTextView) findViewById(R.id.qqCheckedTextView);
		qqCheckedView.setOnClickListener(this);
		renRenCheckedView=(CheckedTextView) findViewById(R.id.renRenCheckedTextView);
		renRenCheckedView.setOnClickListener(this);
		xinLangWBCheckedView=(CheckedTextView) findViewById(R.id.xinLangWBCheckedTextView);
		xinLangWBCheckedView.setOnClickListener(this);
		tengXunWBCheckedView=(CheckedTextView) findViewById(R.id.tengXunWBCheckedView);
		tengXunWBCheckedView.setOnClickListener(this);
		// The four rows are looked up above because refreshAuthState writes to them.
		refreshAuthState();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share_shou_quan, menu);
		return true;
	}

	/**
	 * arg1 2 marks failure. The stack trace is printed here because only the platform and the
	 * action reach handleMessage.
	 */
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * First maps arg2 to an action label: for example, 8 gives ACTION_USER_INFOR, and any code not
	 * listed stays UNKNOWN. Then it acts on arg1: 1 refreshes every row, 2 and 3 show a toast, and
	 * other values do nothing. Always returns false.
	 */
	public boolean handleMessage(Message msg) {
		Platform plat = (Platform) msg.obj;
		String text = "UNKNOWN";
		switch (msg.arg2) {
			case 1: {
				text = "ACTION_AUTHORIZING";
				break;
			}
			case 2: {
				text = "ACTION_GETTING_FRIEND_LIST";
				break;
			}
			case 5: {
				text = "ACTION_SENDING_DIRECT_MESSAGE";
				break;
			}
			case 6: {
				text = "ACTION_FOLLOWING_USER";
				break;
			}
			case 7: {
				text = "ACTION_TIMELINE";
				break;
			}
			case 8: {
				text = "ACTION_USER_INFOR";
				break;
			}
			case 9: {
				text = "ACTION_SHARE";
				break;
			}
		}

		switch (msg.arg1) {
			case 1: {
				// 成功
				refreshAuthState();
				break;
			}
			case 2: {
				// 失败
				Toast.makeText(this, "获取授权失败", Toast.LENGTH_SHORT).show();
				break;
			}
			case 3: {
				// 取消
				new StringBuilder(String.valueOf(plat.getName()))
						.append(" canceled at ").append(text).toString();
				Toast.makeText(this, "已取消授权", Toast.LENGTH_SHORT).show();
				break;
			}
		}

		return false;
	}
}
