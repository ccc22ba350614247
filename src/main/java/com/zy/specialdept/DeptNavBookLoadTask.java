/*
 * Calls GetDirectorAndPageData for the screen's appId and type off the main thread and turns each
 * JSON row into a DirectoryItem. onPostExecute installs the list and binds a KnowledgeTreeAdapter
 * with the screen's lock state. It then dismisses loadingDialog and ends the list's refresh state,
 * so loadData must have shown the dialog before calling execute.
 */
package com.zy.specialdept;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * GetDirectorAndPageData(appID, type) → [{Name, PageTitle, Flag}]; onPostExecute puts the list in
 * activity.items.
 */
final class DeptNavBookLoadTask extends AsyncTask<Object, Object, Object> {
	final DeptNavBookActivity activity;

	DeptNavBookLoadTask(DeptNavBookActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		hashmap.put("appID", activity.appId);
		hashmap.put("type", activity.type);
		Object obj = SoapClient.callSoap("GetDirectorAndPageData", hashmap, activity, activity.app.getIosServiceUrl());
		if (obj != null) {
			String s = ((SoapObject) obj).getProperty(0).toString();
			// A null reply, an "[]" reply or a parse failure all return null; a row missing Name,
			// PageTitle or Flag makes getString throw, so one bad row drops the whole list.
			if (!s.equals("[]"))
				try {
					JSONArray jsonarray = new JSONArray(s);
					List<DirectoryItem> found = new ArrayList<DirectoryItem>();
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						DirectoryItem item = new DirectoryItem();
						item.setName(jsonobject.getString("Name"));
						item.setPageTitle(jsonobject.getString("PageTitle"));
						item.setFlag(jsonobject.getString("Flag"));
						found.add(item);
					}
					return found;
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		List<DirectoryItem> list = (List<DirectoryItem>) result;
		super.onPostExecute(list);
		// On null, the items list that loadData cleared is kept, so taps find no rows while
		// AppUtils.setAdapter is applied just below.
		if (list != null)
			activity.items = list;
		activity.listView.setAdapter(new KnowledgeTreeAdapter(activity, list, activity.isLocked()));
		if (list == null || list.size() == 0)
			AppUtils.setAdapter(activity, activity.listView);
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
	}
}
