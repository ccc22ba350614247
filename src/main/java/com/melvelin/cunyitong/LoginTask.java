/*
 * Sends userCode and password to UserLogin off the main thread. Each JSON record in the reply is
 * copied into the activity's doctorName and zhuansuoName fields and into two preference files.
 * appPrefs gets PCODE and PNAME, and userPrefs gets the user code and both names. When several
 * records come back, each one overwrites the one before, so the last record's values remain.
 * onPostExecute dismisses the loading dialog. It then either opens MainActivity and closes the
 * login screen, or shows a failure toast.
 */
package com.melvelin.cunyitong;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gccss.MainActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Logs in through UserLogin and writes the user and organisation to preferences. Success is judged
 * from the task's result together with the stored user code.
 */
final class LoginTask extends AsyncTask {
	final DengLuActivity activity;
	private final String userCode;
	private final String password;
	LoginTask(DengLuActivity activity,String userCode,String password) {
		this.activity = activity;
		this.userCode = userCode;
		this.password = password;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return this.login();
	}

	private String login() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userCode", this.userCode);
		params.put("userPwd", this.password);
		MyApplication app = this.activity.app;
		Object response = SoapClient.callSoap("UserLogin", params, this.activity.context,MyApplication.getSoapUrl());
		if (response != null) {
			String result = ((SoapObject) response).getProperty(0).toString();
			// A reply of exactly "[]" skips parsing and falls through to return null.
			boolean isEmpty = result.equals("[]");
			try {
				if (!isEmpty) {
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						String jsonUserCode = jsonObject.getString("CODE");
						this.activity.doctorName = jsonObject.getString("NAME");
						this.activity.zhuansuoName = jsonObject.getString("JGNAME");
						String pcode = jsonObject.getString("PCODE");
						String pname = jsonObject.getString("PNAME");
						SharedPreferences.Editor appPrefsEditor = this.activity.appPrefs.edit();
						appPrefsEditor.putString("PCODE", pcode);
						appPrefsEditor.putString("PNAME", pname);
						// commit writes synchronously, so the values are stored before
						// onPostExecute reads "userinfo".
						appPrefsEditor.commit();
						SharedPreferences.Editor userPrefsEditor = this.activity.userPrefs.edit();
						userPrefsEditor.putString("userinfo", jsonUserCode);
						userPrefsEditor.putString("DoctorName", this.activity.doctorName);
						userPrefsEditor.putString("zhuansuoName", this.activity.zhuansuoName);
						userPrefsEditor.commit();
					}
					// A non-null result reports that this call stored a user.
					return array.length() > 0 ? result : null;
				}
			} catch (Exception e) {
				// Any exception, such as a missing key, gives null. Preferences already committed
				// for earlier records stay written.
				return null;
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((String) result);
		// For example, one record whose CODE is empty yields a non-null result, but it stores an
		// empty "userinfo", so the failure toast is shown.
		this.activity.loadingDialog.dismiss();
		// Success needs a non-null result from this call and a non-empty stored "userinfo".
		if (result != null && !this.activity.userPrefs.getString("userinfo", "").equals("")) {
			Intent intent = new Intent(this.activity.context, MainActivity.class);
			this.activity.startActivity(intent);
			Toast.makeText(this.activity.context, "登录成功", Toast.LENGTH_SHORT).show();
			// Finishing after starting MainActivity takes the login screen off the back stack.
			this.activity.finish();
			return;
		}
		// Shown for a null result and also when the stored user code is empty.
		Toast.makeText(this.activity.context, "登录失败", Toast.LENGTH_SHORT).show();
	}
}
