/*
 * Background tool search for SearchActivity. doInBackground sends the name given at construction
 * in a SOAP call. It parses the reply's first property as a JSON array into ItemData objects, with
 * the name as title and the address as content. onPostExecute, on the main thread, appends them to
 * toolItems and sets a new "medtool" adapter on searchList.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.adapter.ToolListAdapter;
import com.melvelin.gclass.ItemData;
import com.melvelin.gclass.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Searches the medical tools by name (GetMedialToolList) and lists them
 */
final class ToolSearchTask extends AsyncTask<HashMap<String, Object>, Object, Object> {
	final SearchActivity activity;
	private final String content;
	/**
	 * Filled only on the background thread and read in onPostExecute, so toolItems itself is
	 * changed only on the main thread.
	 */
	private final List<ItemData> found = new ArrayList<ItemData>();

	ToolSearchTask(SearchActivity act, String text) {
		activity = act;
		content = text;
	}

	@Override
	protected final Object doInBackground(HashMap<String, Object>... params) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("medicalToolName", content);
		Object obj = SoapClient.callSoap("GetMedialToolList", map, activity, activity.app.getIosServiceUrl());
		// A null reply leaves found empty and returns null.
		if (obj != null) {
			try {
				JSONArray array = new JSONArray(((SoapObject) obj).getProperty(0).toString());
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					ItemData itemData = new ItemData();
					itemData.setTitle(o.getString("name"));
					itemData.setContent(o.getString("address"));
					found.add(itemData);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		// This appends, so tools already in toolItems are kept; the toast shows only when the list
		// is empty after adding.
		activity.toolItems.addAll(found);
		if (activity.toolItems.size() == 0) {
			Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
		}
		activity.searchList.setAdapter(new ToolListAdapter(activity, "medtool", activity.toolItems));
	}
}
