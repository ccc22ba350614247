package com.melvelin.gccss;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives the UserGLogin reply (the user id, "" for a wrong name or password): stores the user,
 * loads the user's details and opens the main screen
 */
final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity act) {activity = act;}

	@Override
	public final void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		if (result == null) {
			Toast.makeText(activity, "登录失败，请检查网络或服务器设置！", Toast.LENGTH_SHORT).show();
		} else if (result.equals("")) {
			Toast.makeText(activity, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
		} else {
			activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("myuid", result).commit();
			activity.app.setLoggedIn(false);
			LoginActivity.loadUserDetail(activity);
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		}
	}
}
