/*
 * Dispatches clicks on the setup screen by view id. Some ids open other screens, four buttons
 * start third-party authorization, one opens the share sheet, one opens the app-store page and one
 * asks to log out. Each social button stores a ShareSDK Platform in activity.currentPlatform and
 * registers the activity as its action listener before it calls activity.authorize(). That order
 * puts the listener in place before authorization starts. Clicks on ids not listed fall through
 * the switch and do nothing.
 */
package com.melvelin.gccss;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.melvelin.gclass.ShareCustomizer;
import com.melvelin.zhihuiyisheng.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import onekeyshare.OnekeyShare;

/**
 * Handles clicks on the setup page
 */
final class MainClickListener implements View.OnClickListener {
	final SetUpActivity activity;
	
	MainClickListener(SetUpActivity act) {activity = act;}
	
	@Override
	public final void onClick(View v) {
		Intent intent = null;
		
		switch (v.getId()) {
		case R.id.tv_login:
		// Login and register both open the same screen.
		case R.id.tv_register:
			/**
			 * 跳转登录注册页面
			 */
			intent = new Intent(activity, LoginNewActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.loginInfo:
			intent = new Intent();
			intent.setClass(activity, ShareShouQuanActivity.class);
			
			activity.startActivity(intent);
		    break;
		    
		case R.id.btn_QQ:
			activity.currentPlatform = ShareSDK.getPlatform(activity, QZone.NAME);
			activity.currentPlatform.setPlatformActionListener(activity);
			activity.authorize();
			
		    break;
		case R.id.btn_RR:
			
			activity.currentPlatform = ShareSDK.getPlatform(activity, Renren.NAME);
			activity.currentPlatform.setPlatformActionListener(activity);
			activity.authorize();
			break;
		case R.id.btn_SINA:
			
			activity.currentPlatform = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
			activity.currentPlatform.setPlatformActionListener(activity);
			activity.authorize();
			break;
		case R.id.btn_TenWB:
			activity.currentPlatform = ShareSDK.getPlatform(activity, TencentWeibo.NAME);
			activity.currentPlatform.setPlatformActionListener(activity);
			activity.authorize();
			break;
		case R.id.lay_suggest:
			intent = new Intent(activity, SuggestActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.lay_aboutus:
			intent = new Intent(activity, AboutUSActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.faxian_yingyong:
			
			// The share image is read from hxPath/pic/<app name>.png under external storage.
			String imagePath = Environment.getExternalStorageDirectory().getPath()+"/hxPath/pic/";
			
                    OnekeyShare oks = new OnekeyShare();
                    String appName = activity.context.getString(R.string.app_name);
                    // downUrl stays empty if encoding fails, so the title URL, text and site URL
                    // then go out without a link.
                    String downUrl = "";
                    try {
						String urlEncoder = URLEncoder.encode(appName, "utf-8");
						// Inside the share_down_url string, the raw app name is replaced by its
						// UTF-8 URL-encoded form; for example, a space becomes "+" and each
						// Chinese character becomes a run of %XX byte escapes.
						downUrl = activity.context.getString(R.string.share_down_url).replace(appName, urlEncoder);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
                    oks.setNotification(R.drawable.logo,appName);
                    
                    oks.setTitle(activity.context.getString(R.string.share));
                    oks.setTitleUrl(downUrl);
                    oks.setText(activity.context.getString(R.string.share_content)+downUrl);
                    
                    oks.setImagePath(imagePath+appName+".png");
                    oks.setComment(activity.context.getString(R.string.share));
                    oks.setSite(activity.context.getString(R.string.app_name));
                    oks.setSiteUrl(downUrl);
                    
                    oks.setLatitude(23.122620f); 
                    oks.setLongitude(113.372340f); 
                    oks.setDialogMode();
                    oks.setShareContentCustomizeCallback(new ShareCustomizer());
                    
                    // 启动分享GUI
                    oks.show(activity.context);
			
			break;
		case R.id.pingjia:
			/**
			 * 评价
			 */
			Uri uri = Uri.parse("market://details?id="+ activity.getPackageName());
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK opens the store in its own task instead of on top of this app's stack.
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				activity.startActivity(marketIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.ccssBackLogin:
			
			/**
			 * 登出系统
			 */
			if ( activity.loginInfoLayout.getVisibility() == View.VISIBLE) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("提示"); 
				builder.setMessage("您是否要退出账号?");
				
				
				builder.setPositiveButton( "确认退出",new LogoutConfirmListener(this));
				builder.setNegativeButton("取消", new LogoutCancelListener(this));
				    AlertDialog enterDialog = builder.create();
				    // Touching outside closes the dialog without running either button's listener.
				    enterDialog.setCanceledOnTouchOutside(true);
				    enterDialog.show();
				
			} else {
				Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		}
		
	}

}
