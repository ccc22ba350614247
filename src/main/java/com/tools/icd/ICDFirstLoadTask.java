/*
 * Fetches the top-level ICD categories with the "GetICDFirstClass" SOAP call in doInBackground.
 * onPostExecute then binds them to the activity's list on the main thread, dismisses the loading
 * dialog and ends the refresh.
 */
package com.tools.icd;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.SoapClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

// 异步调用WebService获取ICD一级分类
final class ICDFirstLoadTask extends AsyncTask {
	final ICDFirstActivity activity;

	ICDFirstLoadTask(ICDFirstActivity icdFirstActivity) {
		super();
		activity = icdFirstActivity;
	}
	
	private List<ICDItem> fetchItems() {
		Object obSoap = SoapClient.callSoap(
				"GetICDFirstClass", null, activity, activity.app.getIosServiceUrl());

		if (obSoap != null) {
			SoapObject soapObject1 = (SoapObject) obSoap;
			String json = soapObject1.getProperty(0).toString();

			// An empty JSON array skips parsing and yields null, which onPostExecute treats the
			// same as a failure.
			if (!json.equals("[]")) { // 如果服务器返回数据不为空
				try {
					JSONArray arrays = new JSONArray(json);

					for (int i = 0; i < arrays.length(); i++) {
						JSONObject tempObject = arrays.getJSONObject(i);

						ICDItem item = new ICDItem();
						item.setId(tempObject.getString("Id"));
						item.setName(tempObject.getString("Name"));
						// Appends into the activity's list, which loadData has just replaced with
						// an empty one. A JSONException part-way, including a missing "Id" or
						// "Name" key, returns null but keeps the items already added.
						activity.items.add(item);
					}

					return activity.items;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}
	@Override
	protected Object doInBackground(Object... params) {
		return fetchItems();
	}

	@Override
	protected void onPostExecute(Object result) {
		List<ICDItem> items1 = (List<ICDItem>) result;
		
		super.onPostExecute(items1);
		KnowledgeAdapter adapter = new KnowledgeAdapter(activity, items1);
		activity.listView.setAdapter(adapter);

		// A null or empty result replaces the adapter just set with the placeholder from AppUtils.
		if (items1 == null || items1.size() <= 0) {
			AppUtils.setAdapter(activity, activity.listView);
		}
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
	}
}
