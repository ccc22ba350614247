/*
 * Loads one category's directory in the background and binds it to that category's refreshable
 * list. doInBackground calls GetDirectorAndPageData with the category name and parses the JSON
 * array in the first response property into DirectoryItem objects. onPostExecute then builds a
 * KnowledgeTreeAdapter for the 中成药 or 中草药 list, dismisses the loading dialog and ends the refresh.
 * An empty or failed result gets a fallback adapter and a no-data toast.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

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

final class LoadCatalogTask extends AsyncTask {

	final ZYY_YaoPinFenLeiActivity activity;
	private final String categoryName;

	LoadCatalogTask(ZYY_YaoPinFenLeiActivity zyy_yaopinfenleiactivity,
			String s) {
		activity = zyy_yaopinfenleiactivity;
		categoryName = s;
	}

	/**
	 * Returns activity.items on success. It returns null when the call returns null, when the
	 * response is exactly "[]", or when JSON parsing fails; a failure partway through keeps the
	 * items already appended.
	 */
	private List loadDirectories() {
		HashMap hashmap = new HashMap();
		hashmap.put("catname", categoryName);
		SoapObject soapobject = (SoapObject) SoapClient.callSoap(
				"GetDirectorAndPageData", hashmap, activity, activity.app.getIosServiceUrl());
		if (soapobject != null) {
			String s = soapobject.getProperty(0).toString();
			try {
				if (!s.equals("[]")) {
					JSONArray jsonarray = new JSONArray(s);
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						DirectoryItem directoryitem = new DirectoryItem();
						directoryitem.setName(jsonobject.getString("Name"));
						directoryitem.setPageTitle(jsonobject.getString("PageTitle"));
						directoryitem.setFlag(jsonobject.getString("Flag"));
						// Items go into the activity's shared list, not a new one, so any entries
						// already there stay ahead of the new ones.
						activity.items.add(directoryitem);
					}
					return activity.items;
				}
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}
		}
		return null;
	}

	protected final Object doInBackground(Object aobj[]) {
		return loadDirectories();
	}

	protected final void onPostExecute(Object obj) {
		List list = (List) obj;
		super.onPostExecute(list);
		boolean flag;
		// set when a book is selected, its title is not "0" and its menu id is not in the app's list
		if (activity.bookName != null
				&& (activity.bookTitle == null || !activity.bookTitle.equals("0"))
				&& (activity.menuId == null || activity.app.getStoredUserId().equals("")
						|| !activity.app.menuIds.contains(activity.menuId)))
			flag = true;
		else
			flag = false;
		// A category name matching neither tab binds no adapter and leaves the loading dialog
		// showing.
		if (categoryName.equals("中成药")) {
			KnowledgeTreeAdapter knowledgetreeadapter = new KnowledgeTreeAdapter(
					activity, list,flag);
			activity.chengYaoList.setAdapter(knowledgetreeadapter);
			activity.loadingDialog.dismiss();
			activity.chengYaoList.onRefreshComplete();
		} else if (categoryName.equals("中草药")) {
			KnowledgeTreeAdapter knowledgetreeadapter1 = new KnowledgeTreeAdapter(
					activity, list,flag);
			activity.caoYaoList.setAdapter(knowledgetreeadapter1);
			activity.loadingDialog.dismiss();
			activity.caoYaoList.onRefreshComplete();
		}
		if (list == null || list.size() == 0) {
			if (categoryName.equals("中草药"))
				AppUtils.setAdapter(activity, activity.caoYaoList);
			else
				AppUtils.setAdapter(activity, activity.chengYaoList);
			Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
		}
	}
}
