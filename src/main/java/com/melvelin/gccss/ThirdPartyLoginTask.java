package com.melvelin.gccss;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.DeviceUtil;
import com.melvelin.gclass.SoapClient;

/**
 * Finds the user bound to a third-party id (registering one if none is found), stores it as the
 * logged-in user and, for a pay-login, goes on to the pay page
 */
final class ThirdPartyLoginTask extends AsyncTask<String, Object, String> {
	final LoginNewActivity activity;

	ThirdPartyLoginTask(LoginNewActivity act) {activity = act;}

	@Override
	protected final String doInBackground(String... params) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String result = null;
		map.put("bindID", params[0]);
		map.put("appID", activity.app.serverUrl);
		Object obj = SoapClient.callSoap("GetUserInfoByBindID", map, activity, activity.app.getIosServiceUrl());
		String str = obj != null ? ((SoapObject) obj).getProperty(0).toString() : null;
		if (str != null && !str.equals("[]")) {
			try {
				JSONArray jsonArray = new JSONArray(str);
				for (int i = 0; i < jsonArray.length(); i++) {
					result = jsonArray.getJSONObject(i).getString("user_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (str != null) {
			// 未绑定：注册新用户
			map.clear();
			map.put("appID", activity.app.serverUrl);
			map.put("userName", params[1]);
			map.put("deviceID", DeviceUtil.getDeviceId(activity));
			map.put("channelID", activity.app.channelId);
			map.put("bindID", params[0]);
			obj = SoapClient.callSoap("UserRegister", map, activity, activity.app.getIosServiceUrl());
			if (obj != null) {
				result = ((SoapObject) obj).getProperty(0).toString();
			}
		}
		return loadPayMenu(activity, result);
	}

	/**
	 * Off the main thread, before the pay-login check: stores the logged-in user's id and loads
	 * that user's paid menus
	 */
	static String loadPayMenu(LoginNewActivity activity, String userId) {
		if (userId != null && !userId.equals("")) {
			activity.userPrefs.edit().putString("myuid", userId).commit();
			activity.app.loadPayMenu(false);
		}
		return userId;
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		if (result == null) {
			Toast.makeText(activity, "登录失败！", Toast.LENGTH_SHORT).show();
		} else {
			loggedIn(activity, result);
		}
	}

	/**
	 * Stores the user id, tells the other screens and leaves the login page; a pay-login opens the
	 * pay page unless the menu is already paid
	 */
	static void loggedIn(LoginNewActivity activity, String userId) {
		SharedPreferences.Editor editor = activity.userPrefs.edit();
		editor.putString("myuid", userId);
		editor.commit();
		activity.app.setLoggedIn(false);
		Toast.makeText(activity, "登录成功！", Toast.LENGTH_SHORT).show();
		activity.finish();
		if ("paylogin".equals(activity.method)) {
			String menuid = activity.getIntent().getStringExtra("menuid");
			if (!activity.app.menuIds.contains(menuid)) {
				Intent intent = new Intent(activity, PayPageActivity.class);
				intent.putExtra("bookname", activity.getIntent().getCharSequenceExtra("bookname"));
				intent.putExtra("bookcost", activity.getIntent().getStringExtra("bookcost"));
				intent.putExtra("menuid", menuid);
				activity.startActivity(intent);
			}
		}
	}
}
