/*
 * Loads menu records over SOAP into JL_ZiZhenActivity.cache on a worker thread. On the UI thread
 * it then copies one cached record into the activity's current* fields and chooses between the
 * free-use notice and a pay prompt. loadMenuInfo keys each record by MENU_ID. onPostExecute
 * ignores the returned string and judges success only by whether the cache holds anything.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class MenuInfoLoadTask extends AsyncTask {
	final JL_ZiZhenActivity activity;

	MenuInfoLoadTask(JL_ZiZhenActivity activity) {
		super();
		this.activity = activity;
	}

	private String loadMenuInfo() {
		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appID", activity.app.serverUrl);
		params.put("type", "3");
		final Object response = SoapClient.callSoap("GetMenuInfo", params, activity.context, activity.app.getIosServiceUrl());
		if (response != null) {
			final SoapObject resultObj = (SoapObject) response;
			final String payload = resultObj.getProperty(0).toString();
			if (!payload.equals("[]")) {
				try {
					final JSONArray menuArray = new JSONArray(payload);
					for (int idx = 0; idx < menuArray.length(); idx++) {
						JSONObject menuObj = menuArray.getJSONObject(idx);
						final CategoryInfo menuInfo = new CategoryInfo();
						// The fields are filled crosswise: name gets MENU_ID and id gets
						// MENU_NAME. onPostExecute and ZiZhenChildClickListener read them back the
						// same way into currentId and currentName.
						menuInfo.setName(menuObj.getString("MENU_ID"));
						menuInfo.setId(menuObj.getString("MENU_NAME"));
						menuInfo.setSummary(menuObj.getString("MENU_PRICE"));
						menuInfo.setText(menuObj.getString("MENU_MONEYFLAG"));
						activity.cache.put(menuObj.getString("MENU_ID"), menuInfo);
					}
					return "";
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	protected final Object doInBackground(final Object... param) {
		return loadMenuInfo();
	}

	protected final void onPostExecute(final Object param) {
		super.onPostExecute((String) param);
		// firstLoad is set even when loading failed, and ZiZhenChildClickListener calls
		// reloadCategories only once it is true.
		activity.firstLoad = true;
		activity.loadingDialog.dismiss();
		if (activity.cache.size() == 0) {
			Toast.makeText(activity.context, "数据异常，请重新加载！！", Toast.LENGTH_SHORT).show();
			return;
		} else {
			final CategoryInfo freeChapter = activity.cache.get("333333");
			activity.currentId = freeChapter.getName();
			activity.currentName = freeChapter.getId();
			activity.currentCode = freeChapter.getSummary();
			activity.freeFlag = freeChapter.getText();
			// The counter defaults to 10 when unset. A positive value shows the notice, while 0 or
			// less only shows the toast.
			int counter = activity.prefs.getInt("zizhen", 10);
			if (counter > 0) {
				activity.showFreeUseNotice();
			} else {
				Toast.makeText(activity.context, "再次点击去付费！！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
