/*
 * Fetches the next page of results for BrareVikSecondActivity with the same SOAP call and
 * parameters as SearchFirstPageTask, parsing them into activity.pendingResults. On success the
 * rows are appended to activity.results, pageIndex moves on, and the adapter already on resultList
 * is told to redraw. It must run after SearchFirstPageTask has set the adapter and results.
 * pendingResults must exist before it starts, since it is cleared first.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;

import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgemining.SearchResult;
import com.melvelin.knowledgemining.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class SearchNextPageTask extends AsyncTask {
    private BaseAdapter adapter;
    final BrareVikSecondActivity activity;

    SearchNextPageTask(BrareVikSecondActivity act) {
        this.activity = act;
    }

    private List<SearchResult> fetchNextPage() {
        // Cleared rather than replaced, so a failed fetch leaves it empty and onPostExecute shows
        // the last-page toast.
        activity.pendingResults.clear();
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
        if (json.equals("[]")) {
            return null;
        }
        try {
            JSONArray json_array = new JSONArray(json);
            // A missing key throws here; the catch clears pendingResults so no partial page is
            // appended.
            for (int j = 0; j < json_array.length(); ++j) {
                JSONObject obj = json_array.getJSONObject(j);
                SearchResult item = new SearchResult();
                item.pageId = obj.getString("PageName");
                item.title = obj.getString("PageTitle");
                item.summary = obj.getString("Directory");
                item.content = obj.getString("Content");
                activity.pendingResults.add(item);
            }
            return activity.pendingResults;
        } catch (JSONException e) {
            e.printStackTrace();
            activity.pendingResults.clear();
            return null;
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchNextPage();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((List<SearchResult>) result);
        if (activity.pendingResults != null && activity.pendingResults.size() > 0) {
            activity.results.addAll(activity.pendingResults);
            ++activity.pageIndex;
            // the first page's adapter, inside the list's header wrapper
            adapter = (BaseAdapter) ((HeaderViewListAdapter) activity.resultList.getAdapter()).getWrappedAdapter();
            // The wrapped adapter was built over activity.results in SearchFirstPageTask, so the
            // rows added above appear after this call.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(activity, "已经是最后一页啦!");
        }
        // Runs after both branches, so every outcome calls stopRefreshing and dismisses
        // loadingDialog.
        activity.stopRefreshing();
        activity.loadingDialog.dismiss();
    }
}
