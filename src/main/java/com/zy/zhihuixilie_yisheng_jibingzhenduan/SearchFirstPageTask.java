/*
 * Fetches one page of knowledge search results for BrareVikSecondActivity from the SOAP method
 * SearchKonwledgeForPhone, using the activity's searchKey, searchRange, pageIndex and pageSize. It
 * parses them into a fresh activity.results list and, on the main thread, binds a new
 * SearchResultAdapter over that list. pageIndex advances only when rows came back, so
 * SearchNextPageTask asks for the page after this one.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgemining.SearchResult;
import com.melvelin.knowledgemining.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

// Task to fetch + display the first page of search results
final class SearchFirstPageTask extends AsyncTask {
    private com.melvelin.knowledgemining.SearchResultAdapter adapter;
    final BrareVikSecondActivity activity;

    SearchFirstPageTask(BrareVikSecondActivity act) {
        this.activity = act;
    }

    private List<SearchResult> fetchFirstPage() {
        // A new list on each run, so a failed or empty fetch leaves results empty rather than
        // null, and onPostExecute sees size 0.
        activity.results = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", activity.searchKey);
        params.put("range", activity.searchRange);
        params.put("pageindex", activity.pageIndex);
        params.put("pagesize", activity.pageSize);
        Object soapResult = SoapClient.callSoap("SearchKonwledgeForPhone", params, activity, activity.application3.getIosServiceUrl());
        if (soapResult == null) {
            return null;
        }
        String json = ((SoapObject) soapResult).getProperty(0).toString();
        // An empty JSON array from the server takes the same path as no response.
        if (json.equals("[]")) {
            return null;
        }
        try {
            JSONArray jsonArr = new JSONArray(json);
            for (int i = 0; i < jsonArr.length(); ++i) {
                JSONObject obj = jsonArr.getJSONObject(i);
                SearchResult item = new SearchResult();
                // getString throws if a key is missing, and the items parsed before it are dropped.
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
            return null;
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchFirstPage();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((List<SearchResult>) result);
        // Tests activity.results, not result. Every null return happens with results empty, so the
        // two agree.
        if (activity.results != null && activity.results.size() > 0) {
            activity.pageIndex++;
            adapter = new com.melvelin.knowledgemining.SearchResultAdapter(activity, activity.results);
            activity.resultList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else if (activity.resultList.getCount() - activity.resultList.getHeaderViewsCount() - activity.resultList.getFooterViewsCount() <= 0) {
            ToastUtil.showToast(activity, "暂无数据!");
        } else {
            ToastUtil.showToast(activity, "已经是最后一页啦!");
        }
        activity.loadingDialog.dismiss();
    }
}
