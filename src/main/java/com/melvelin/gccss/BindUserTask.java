/*
 * Turns a third-party bind id into a user id through SOAP calls made off the UI thread, stores the
 * id, and may then move on to the payment screen. doInBackground hands its params to bindUser,
 * which expects params[0] to be the bind id and params[1] the user name. bindUser first queries
 * GetUserInfoByBindID. If that query returns "[]", it registers a new user through UserRegister
 * instead. The id is written to the "userInfo" preferences under "myuid" before onPostExecute
 * reads loginMethod on the UI thread.
 */
package com.melvelin.gccss;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.DeviceUtil;
import com.melvelin.gclass.SoapClient;

/**
 * Looks up the user bound to a third-party id, registering a new one if none is found
 */
final class BindUserTask extends AsyncTask<String, Object, String> {
	final SetUpActivity activity;
	
	BindUserTask(SetUpActivity act) {activity = act;}
	
	private String bindUser(String... params) {
		/**
		 * 自动绑定用户，根据第三方id从服务端获取到用户id（"用户id"），第三方id绑定用户id（"分配用户id"），第三方id
		 */
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		Object obj = null;
		String result = null;
		
		map.put("bindID", params[0]);
		map.put("appID", activity.app.serverUrl);
		
		obj = SoapClient.callSoap("GetUserInfoByBindID", map, activity, activity.app.getIosServiceUrl());
		// A failed lookup ends the task with null, so nothing is stored and onPostExecute does
		// nothing.
		if (obj == null) {
			return null;
		}
		String str = obj != null ? ((SoapObject) obj).getProperty(0).toString() : null;
		if (str != null && !str.equals("[]")) {
			
			try {
				JSONArray jsonArray  = new JSONArray(str);
				
				// If there are several rows, the loop keeps overwriting result, so the last row's
				// user_id wins; a JSON error leaves the last value read, or null.
				for(int i=0; i<jsonArray.length(); i++){
					JSONObject o = jsonArray.getJSONObject(i);
					result = o.getString("user_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			map.clear();
			map.put("appID", activity.app.serverUrl);  
			map.put("userName", params[1]);
			map.put("deviceID",DeviceUtil.getDeviceId(activity));
			map.put("channelID", activity.app.channelId);
			map.put("bindID", params[0]);
			obj = SoapClient.callSoap("UserRegister", map, activity, activity.app.getIosServiceUrl());
			if (obj != null) {
				result = ((SoapObject) obj).getProperty(0).toString();
				// UserIdSaveTask runs 60000 ms later on the Timer's own thread and passes the new
				// id to activity.loadAvatar.
				new Timer().schedule(new UserIdSaveTask(this, result), 60000);
			}
		}
		
		// Both branches reach this point, so myuid is overwritten with whatever result holds,
		// including null.
		activity.userPrefs = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = activity.userPrefs.edit();
		editor.putString("myuid", result);
		editor.commit();
		activity.app.setLoggedIn(false);
		// the paid menus of the user just bound, before the pay-login check
		activity.app.loadPayMenu(false);
		
		return result;
	}
	
	@Override
	protected final String doInBackground(String... params) {
		return bindUser(params);
	}
	
	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		// Only a "paylogin" entry redirects. The book extras are read from the launching intent
		// before the setup screen finishes, and the pay page opens only when menuIds does not
		// already contain menuid.
		if (result != null && activity.loginMethod != null) {
			if (activity.loginMethod.equals("paylogin")) {
				String bookName = activity.getIntent().getStringExtra("bookname");
				String bookCost = activity.getIntent().getStringExtra("bookcost");
				String menuid = activity.getIntent().getStringExtra("menuid");
				activity.finish();
				if (!activity.app.menuIds.contains(menuid)) {
					Intent intent = new Intent(activity, PayPageActivity.class);
					intent.putExtra("bookname", bookName);
					intent.putExtra("bookcost", bookCost);
					intent.putExtra("menuid", menuid);
					activity.startActivity(intent);
				}
			}
		}
			
	}
}
