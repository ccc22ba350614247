/*
 * Background knowledge search for SearchActivity. doInBackground sends the keyword given at
 * construction in a SOAP call. It parses the reply's first property as a JSON array into
 * KnowledgeItem objects collected in found. onPostExecute, on the main thread, appends them to the
 * activity's knowledgeItems and sets a new adapter on searchList.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.adapter.ToolListAdapter;
import com.melvelin.gclass.KnowledgeItem;
import com.melvelin.gclass.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Searches the knowledge pages (SearchKonwledgeForPhone, first 20 hits) and lists them with their
 * book
 */
final class KnowledgeSearchTask extends AsyncTask<HashMap<String, Object>, Object, Object> {
	final SearchActivity activity;
	private final String content;
	/**
	 * Filled on the background thread and read only in onPostExecute, so the activity's shared
	 * list is changed only on the main thread.
	 */
	private final List<KnowledgeItem> found = new ArrayList<KnowledgeItem>();

	KnowledgeSearchTask(SearchActivity act, String text) {
		activity = act;
		content = text;
	}

	@Override
	protected final Object doInBackground(HashMap<String, Object>... params) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("keyword", content);
		map.put("range", "");
		map.put("pageindex", 1);
		map.put("pagesize", 20);
		Object obj = SoapClient.callSoap("SearchKonwledgeForPhone", map, activity, activity.app.getIosServiceUrl());
		// With no reply nothing is parsed, found stays empty and the reply object returned is
		// null.
		if (obj != null) {
			try {
				JSONArray array = new JSONArray(((SoapObject) obj).getProperty(0).toString());
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					KnowledgeItem item = new KnowledgeItem();
					item.setName(o.getString("PageTitle"));
					item.setPath(o.getString("Directory"));
					item.setPage(o.getString("PageName"));
					found.add(item);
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
		// This appends rather than replaces, so earlier results in knowledgeItems remain; the
		// toast appears only if the list is still empty after adding.
		activity.knowledgeItems.addAll(found);
		if (activity.knowledgeItems.size() == 0) {
			Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
		}
		activity.searchList.setAdapter(new ToolListAdapter(activity, activity.knowledgeItems));
	}
}
