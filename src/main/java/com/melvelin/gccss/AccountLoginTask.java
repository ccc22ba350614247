/*
 * Background login. The constructor reads the name and password fields. doInBackground sends them
 * to the UserGLogin SOAP method and passes the first reply property, or null when no reply object
 * came back, through ThirdPartyLoginTask.loadPayMenu. onPostExecute dismisses the activity's
 * loading dialog and turns the result into a toast or a completed login.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.SoapClient;

/**
 * Logs in with the typed account name and password through UserGLogin, whose reply is the user id
 * ("" for a wrong name or password)
 */
final class AccountLoginTask extends AsyncTask<Object, Object, String> {
	final LoginNewActivity activity;
	private final String userName;
	private final String password;

	AccountLoginTask(LoginNewActivity act) {
		activity = act;
		// Read here, on the thread creating the task, so doInBackground never touches the EditText
		// views.
		userName = act.nameEdit.getText().toString();
		password = act.passwordEdit.getText().toString();
	}

	@Override
	protected final String doInBackground(Object... params) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userName", userName);
		map.put("passWord", password);
		Object obj = SoapClient.callSoap("UserGLogin", map, activity, activity.app.getIosServiceUrl());
		return ThirdPartyLoginTask.loadPayMenu(activity, obj != null ? ((SoapObject) obj).getProperty(0).toString() : null);
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		// A null result means no usable reply. Only a non-empty result goes on to loggedIn as the
		// user id.
		if (result == null) {
			Toast.makeText(activity, "登录失败！", Toast.LENGTH_SHORT).show();
		} else if (result.equals("")) {
			Toast.makeText(activity, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
		} else {
			ThirdPartyLoginTask.loggedIn(activity, result);
		}
	}
}
