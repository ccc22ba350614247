/*
 * Dispatches clicks on LoginNewActivity by view id. Two back views finish the page, the login view
 * calls accountLogin and the register view starts ZhuCeActivity. Each of four platform views picks
 * a ShareSDK platform and then calls authorize. Ids not listed match no case and do nothing.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.melvelin.cunyitong.ZhuCeActivity;
import com.melvelin.zhihuiyisheng.R;

/**
 * Handles clicks on the login page: back, account login, register and the four platform logins
 */
final class LoginNewClickListener implements View.OnClickListener {
	final LoginNewActivity activity;

	LoginNewClickListener(LoginNewActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Both back ids share one branch by falling through to the same finish call.
		case R.id.tv_back_img:
		case R.id.tv_backsetup:
			activity.finish();
			break;
		case R.id.tv_login:
			LoginNewActivity.accountLogin(activity);
			break;
		case R.id.tv_register:
			// 跳转注册页面
			activity.startActivity(new Intent(activity, ZhuCeActivity.class));
			break;
		case R.id.tv_QQ:
			// authorize receives only the activity, so the chosen platform is stored in
			// activity.platform first. The activity is set as the platform's action listener so
			// the platform's results come back to it.
			activity.platform = ShareSDK.getPlatform(activity, QZone.NAME);
			activity.platform.setPlatformActionListener(activity);
			LoginNewActivity.authorize(activity);
			break;
		case R.id.tv_RR:
			activity.platform = ShareSDK.getPlatform(activity, Renren.NAME);
			activity.platform.setPlatformActionListener(activity);
			LoginNewActivity.authorize(activity);
			break;
		case R.id.tv_Sina:
			activity.platform = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
			activity.platform.setPlatformActionListener(activity);
			LoginNewActivity.authorize(activity);
			break;
		case R.id.tv_TenWB:
			activity.platform = ShareSDK.getPlatform(activity, TencentWeibo.NAME);
			activity.platform.setPlatformActionListener(activity);
			LoginNewActivity.authorize(activity);
			break;
		}
	}
}
