/*
 * Fetches one category's directory entries over SOAP on a worker thread and shows them in the
 * activity's pull-to-refresh list. fetchDirectories parses the JSON array in the first response
 * property into DirectoryItem objects and appends them to the activity's shared items list.
 * onPostExecute then shows either an empty-state toast or a KnowledgeTreeAdapter. Both paths
 * dismiss the loading dialog and end the refresh.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class CategoryDirectoryTask extends AsyncTask {
	final JL_YaoPinFenLeiActivity activity;
	private final String categoryName;

	CategoryDirectoryTask(final JL_YaoPinFenLeiActivity activity, final String categoryName) {
		super();
		this.activity = activity;
		this.categoryName = categoryName;
	}

	private List<DirectoryItem> fetchDirectories() {
		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("catname", categoryName);
		final Object response = SoapClient.callSoap("GetDirectorAndPageData", params, activity, activity.app.getIosServiceUrl());
		if (response != null) {
			final SoapObject result = (SoapObject) response;
			final String payload = result.getProperty(0).toString();
			// A "[]" payload, a null response and a JSON error all end in a null return, which
			// onPostExecute handles like an empty list.
			boolean isEmpty = payload.equals("[]");
			try {
				if (!isEmpty) {
					final JSONArray items = new JSONArray(payload);
					for (int x = 0;x < items.length(); x++) {
						final JSONObject record = items.getJSONObject(x);
						final DirectoryItem entry = new DirectoryItem();
						entry.setName(record.getString("Name"));
						entry.setPageTitle(record.getString("PageTitle"));
						entry.setFlag(record.getString("Flag"));
						// New entries go onto activity.items, so anything that list already held
						// stays ahead of them in the returned list.
						activity.items.add(entry);
					}
					return activity.items;
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	protected final Object doInBackground(final Object... params) {
		return fetchDirectories();
	}

	protected final void onPostExecute(final Object result) {
		List<DirectoryItem> entries = (List<DirectoryItem>) result;
		super.onPostExecute(entries);
		boolean flag = activity.tagName != null && (activity.extraInfo == null || !activity.extraInfo.equals("0"));
		// The adapter flag is true only when tagName is set, extraInfo is not "0", and at least
		// one of these holds: menuId is null, the stored user id is empty, or menuId is absent
		// from app.menuIds. For example, tagName set, extraInfo null and user id "" give true.
		boolean isFlag1 = flag && (activity.menuId == null || activity.app.getStoredUserId().equals("") || !activity.app.menuIds.contains(activity.menuId));
		if (entries == null || entries.size() == 0) {
			AppUtils.setAdapter(activity, activity.listView);
			Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
			activity.loadingDialog.dismiss();
			activity.listView.onRefreshComplete();
		} else {
			final KnowledgeTreeAdapter adapter = new KnowledgeTreeAdapter(activity, entries, isFlag1);
			activity.listView.setAdapter(adapter);
			activity.loadingDialog.dismiss();
			activity.listView.onRefreshComplete();
		}
	}
}
