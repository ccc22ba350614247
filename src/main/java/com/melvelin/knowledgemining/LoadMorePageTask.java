/*
 * Fetches the next result page for KnowledgeThreeActivity with the same SOAP request and JSON
 * mapping as the first page. It collects the rows in activity.allResults, then on the UI thread
 * appends them to activity.results, which the existing adapter already shows. page advances only
 * when rows arrived. In every case onLoadFinished runs and the loading dialog is dismissed.
 */
package com.melvelin.knowledgemining;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.SoapClient;

final class LoadMorePageTask extends AsyncTask<Object,Object,Object> {
	final KnowledgeThreeActivity activity;
	
	LoadMorePageTask(KnowledgeThreeActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	protected Object doInBackground(Object... params) {
		return loadMorePage();
	}
	@Override
	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object result) {
		super.onPostExecute((List<SearchResult>) result);
		if(activity.allResults != null && activity.allResults.size() > 0){
			// Appending to the list behind the current adapter means notifyDataSetChanged is
			// enough; this relies on the adapter that LoadFirstPageTask installed.
			activity.results.addAll(activity.allResults);
			activity.page ++;
			activity.adapter.notifyDataSetChanged();
		}else{
			ToastUtil.showToast(activity, "已经是最后一页啦!");
		}
		activity.onLoadFinished();
		activity.loadingDialog.dismiss();
		
	}
	
	/**
	 * 加载更多页的数据
	 */
	private List<SearchResult> loadMorePage(){
		// allResults is reused for each load, so it is cleared first; it must already exist on the
		// activity.
		activity.allResults.clear();
		HashMap<String,Object> params = new HashMap<String, Object>();
		params.put("keyword", activity.keyword);
		params.put("range", activity.range);
		// For example, with page 2 and pageSize 10, this request asks for page index 2 with 10
		// rows.
		params.put("pageindex", activity.page);
		params.put("pagesize", activity.pageSize);
		Object result = SoapClient.callSoap("SearchKonwledgeForPhone", params, activity,activity.app.getIosServiceUrl());
		if (result != null) {
			String json = ((SoapObject) result).getProperty(0).toString();
			if (!json.equals("[]")) {
				try {
					JSONArray results = new JSONArray(json);
					for (int j = 0; j < results.length(); j++) {
						SearchResult item = new SearchResult();
						JSONObject obj = results.getJSONObject(j);
						item.pageId = obj.getString("PageName");
						item.title = obj.getString("PageTitle");
						item.summary = obj.getString("Directory");
						item.content = obj.getString("Content");
						activity.allResults.add(item);
					}
					return activity.allResults;
				} catch (JSONException e) {
					e.printStackTrace();
					// Rows parsed before the error are dropped, so onPostExecute sees an empty
					// list and shows the last-page toast.
					activity.allResults.clear();
				}
			}
		}
		return null;
	}

}
