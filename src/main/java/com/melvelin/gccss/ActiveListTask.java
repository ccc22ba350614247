/*
 * Fetches the discover list off the UI thread. doInBackground copies the first parameter map into
 * a GetActiveList SOAP call, parses the first reply property as a JSON array, and turns each
 * element into a map of appName, appLogo, appDes and appUrl. onPostExecute dismisses the loading
 * UI, stores the list on the activity, shows either a FindAppAdapter or the empty-state adapter,
 * and then ends the pull-to-refresh.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;

import com.melvelin.adapter.FindAppAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Loads the apps to discover (GetActiveList) and shows them in the list
 */
final class ActiveListTask extends AsyncTask<HashMap<String, String>, Object, List<Map<String, String>>> {
	final FindActivity activity;

	ActiveListTask(FindActivity act) {activity = act;}

	@Override
	protected final List<Map<String, String>> doInBackground(HashMap<String, String>... params) {
		List<Map<String, String>> apps = new ArrayList<Map<String, String>>();
		// Only params[0] is read, so execute must be given at least one map.
		Object obj = SoapClient.callSoap("GetActiveList", new HashMap<String, Object>(params[0]), activity,
				activity.app2.getIosServiceUrl());
		if (obj != null) {
			try {
				JSONArray array = new JSONArray(((SoapObject) obj).getProperty(0).toString());
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					map.put("appName", o.getString("appName"));
					map.put("appLogo", o.getString("appLogo"));
					map.put("appDes", o.getString("appDes"));
					map.put("appUrl", o.getString("appUrl"));
					apps.add(map);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Never null, so onPostExecute can call size() directly.
		return apps;
	}

	@Override
	protected final void onPostExecute(List<Map<String, String>> apps) {
		super.onPostExecute(apps);
		activity.app.dismiss();
		activity.activeList = apps;
		// An empty list, including one from a failed call, shows the empty-state adapter.
		if (apps.size() > 0) {
			activity.listView.setAdapter(new FindAppAdapter(activity, apps));
		} else {
			AppUtils.setAdapter(activity, activity.listView);
		}
		activity.listView.onRefreshComplete();
	}
}
