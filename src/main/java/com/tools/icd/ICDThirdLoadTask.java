package com.tools.icd;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class ICDThirdLoadTask extends AsyncTask<Object, Object, Object> {

	final ICDThirdActivity activity;
	
	ICDThirdLoadTask(final ICDThirdActivity icdThirdActivity) {
		this.activity = icdThirdActivity;
	}
	
	/**
	 * Returns a new list holding one item per JSON element. Returns null when the reply
	 * is null, is "[]", or fails to parse.
	 */
	private List<ICDItem> loadThreeInfo() {

		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("code", activity.icdCode);

		Object result = SoapClient.callSoap("GetICDThreeInfo", hashMap,
				activity, activity.app.getIosServiceUrl());

		if (result != null) {
			SoapObject soap = (SoapObject) result;
			// Property 0 holds the JSON array text. Each element needs string fields "Id" and
			// "Name".
			String jsonStr = soap.getProperty(0).toString();
			if (!jsonStr.equals("[]")) {
				JSONArray jsonArray;
				List<ICDItem> loaded = new ArrayList<ICDItem>();
				try {
					jsonArray = new JSONArray(jsonStr);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = null;
						obj = jsonArray.getJSONObject(i);
						ICDItem item = new ICDItem();
						item.setCode(obj.getString("Id"));
						item.setName(obj.getString("Name"));
						// Collected off the UI thread; appended to activity.items in onPostExecute.
						loaded.add(item);
					}
					return loaded;
				} catch (JSONException e) {
					// A bad element ends the loop and returns null, and the items added before it
					// are discarded.
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadThreeInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {

		List<ICDItem> data = (List<ICDItem>) result;
		if (data != null) {
			activity.items.addAll(data);
			data = activity.items;
		}

		super.onPostExecute(result);

		KnowledgeAdapter adapter = new KnowledgeAdapter(activity, data);
		activity.listView.setAdapter(adapter);

		// data is null for an empty or failed reply as well as for a list with no rows.
		if (data == null || data.size() <= 0)
			AppUtils.setAdapter(activity, activity.listView);

		activity.loadingDialog.dismiss();

		activity.listView.onRefreshComplete();
	}
}
