/*
 * Handles the login button of LoginActivity. It reads the name and password and writes them to the
 * "data" preferences. It then shows a loading dialog kept in activity.loadingDialog and calls
 * activity.callUserLogin on a new thread. The reply goes back as a Message through
 * activity.handler, so it is handled on that handler's thread and not on the worker.
 */
package com.melvelin.gccss;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;

import com.melvelin.gclass.DialogUtils;

import java.util.HashMap;

/**
 * Saves the name (and the password when asked), then runs UserGLogin off the main thread and hands
 * the reply to LoginHandler
 */
final class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		// Both values are final so the anonymous thread below can capture them.
		final String name = activity.nameEdit.getText().toString();
		final String password = activity.passwordEdit.getText().toString();
		SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		editor.putString("saveName", name);
		editor.putBoolean("checkState", activity.savePwdCheckBox.isChecked());
		// An unchecked box writes null, which for SharedPreferences removes any password stored
		// earlier.
		editor.putString("savePwd", activity.savePwdCheckBox.isChecked() ? password : null);
		// commit writes synchronously, so the saved name is on disk before the login request
		// starts.
		editor.commit();
		activity.loadingDialog = DialogUtils.createLoadingDialog(activity, "登录中...");
		activity.loadingDialog.show();
		new Thread() {
			@Override
			public void run() {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("userName", name);
				map.put("passWord", password);
				// The result, possibly null, goes in msg.obj; obtainMessage takes a pooled message
				// already targeted at this handler.
				Message msg = activity.handler.obtainMessage();
				msg.obj = activity.callUserLogin(map);
				activity.handler.sendMessage(msg);
			}
		}.start();
	}
}
