/*
 * Fetches the type "3" menus for the app's serverUrl and writes them into the activity's
 * categoryMap from doInBackground, so that method always returns null and the map itself carries
 * the result. onPostExecute re-enables reloading and dismisses the dialog that requestMenuInfo
 * showed. It then either warns or replays the click.
 */
package com.zy.specialdept;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Fetches the menus of type "3" into activity.categoryMap, keyed by MENU_ID (CategoryInfo: name
 * MENU_ID, id MENU_NAME, summary MENU_PRICE, text MENU_MONEYFLAG), then replays the click on anchor.
 */
final class MenuInfoLoadTask extends AsyncTask<Object, Object, Object> {
	final MainFunctionActivity activity;
	private final View anchor;

	MenuInfoLoadTask(MainFunctionActivity activity, View anchor) {
		this.activity = activity;
		this.anchor = anchor;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		hashmap.put("appID", activity.app.serverUrl);
		hashmap.put("type", "3");
		Object obj = SoapClient.callSoap("GetMenuInfo", hashmap, activity, activity.app.getIosServiceUrl());
		if (obj != null) {
			String s = ((SoapObject) obj).getProperty(0).toString();
			if (!s.equals("[]"))
				try {
					JSONArray jsonarray = new JSONArray(s);
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						CategoryInfo categoryinfo = new CategoryInfo();
						categoryinfo.setName(jsonobject.getString("MENU_ID"));
						categoryinfo.setId(jsonobject.getString("MENU_NAME"));
						categoryinfo.setSummary(jsonobject.getString("MENU_PRICE"));
						categoryinfo.setText(jsonobject.getString("MENU_MONEYFLAG"));
						// A repeated MENU_ID overwrites the earlier entry; if parsing fails
						// partway, the rows already put stay in the map.
						activity.categoryMap.put(jsonobject.getString("MENU_ID"), categoryinfo);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.reloadEnabled = true;
		activity.loadingDialog.dismiss();
		// An empty map here covers a null reply, an "[]" reply and a parse error on the first row.
		if (activity.categoryMap.size() == 0) {
			Toast.makeText(activity, "数据异常，请重新加载！！", Toast.LENGTH_SHORT).show();
		} else {
			// A fresh listener replays the click on the same view now that the map is filled.
			new MainFunctionClickListener(activity).onClick(anchor);
		}
	}
}
