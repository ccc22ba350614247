/*
 * Reads keyword, range, page and pageSize from KnowledgeThreeActivity and sends them to the SOAP
 * method SearchKonwledgeForPhone. It turns the JSON array it gets back into SearchResult objects
 * in activity.results. onPostExecute then works from activity.results rather than its argument,
 * advances page only when rows arrived, and always dismisses activity.loadingDialog.
 */
package com.melvelin.knowledgemining;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.SoapClient;

/**
 * Loads page activity.page off the main thread and installs a fresh adapter over the new results
 * list, also when the page is empty.
 */
final class LoadFirstPageTask extends AsyncTask<Object,Object,Object>{
	final KnowledgeThreeActivity activity;
	
	LoadFirstPageTask(KnowledgeThreeActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	protected Object doInBackground(Object... params) {
		return loadFirstPage();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object result) {
		// The result argument is not used after this; an unchecked cast of null passes without
		// error.
		super.onPostExecute((List<SearchResult>)result);
		// results is replaced before the request and emptied again on a parse error.
		if (activity.results != null && activity.results.size() > 0) {
			activity.page++;
			activity.adapter = new SearchResultAdapter(activity, activity.results);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		} else {
			// Counts only data rows, leaving out headers and footers. For example, a count of 12
			// with 1 header and 1 footer gives 10, so the last-page toast is shown rather than the
			// no-data toast.
			if (activity.listView.getCount() - activity.listView.getHeaderViewsCount() - activity.listView.getFooterViewsCount() > 0)
				ToastUtil.showToast(activity, "已经是最后一页啦!");
			else
				ToastUtil.showToast(activity, "暂无数据!");
			activity.adapter = new SearchResultAdapter(activity, activity.results);
			activity.listView.setAdapter(activity.adapter);
		}
		activity.loadingDialog.dismiss();
	}
	
	
	/**
	 * 加载首页
	 */
	private List<SearchResult> loadFirstPage() {
		// This assignment runs on the background thread, so the activity's list field changes
		// before onPostExecute runs.
		activity.results = new ArrayList<SearchResult>();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("keyword", activity.keyword);
		params.put("range", activity.range);
		// The current page is sent unchanged; onPostExecute increments it only after a non-empty
		// result.
		params.put("pageindex", activity.page);
		params.put("pagesize", activity.pageSize);
		Object result = SoapClient.callSoap("SearchKonwledgeForPhone", params,
				activity, activity.app.getIosServiceUrl());
		if (result != null) {
			// The JSON text is taken from the first property of the SOAP response; the exact
			// string "[]" means no rows and skips parsing.
			String json = ((SoapObject) result).getProperty(0).toString();
			if (!json.equals("[]")) {
				try {
					JSONArray results = new JSONArray(json);
					for (int j = 0; j < results.length(); j++) {
						SearchResult item = new SearchResult();
						JSONObject obj = results.getJSONObject(j);
						// Maps PageName to pageId, PageTitle to title, Directory to summary and
						// Content to content; a missing key makes getString throw JSONException,
						// which is caught below.
						item.pageId = obj.getString("PageName");
						item.title = obj.getString("PageTitle");
						item.summary = obj.getString("Directory");
						item.content = obj.getString("Content");
						activity.results.add(item);
					}
					return activity.results;
				} catch (JSONException e) {
					e.printStackTrace();
					activity.results.clear();
				}
			}
		}
		// Null is returned for a missing response, an empty array or a parse error.
		return null;
	}
	
}
