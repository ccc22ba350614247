/*
 * Fetches the next page of results when KnowledgeResultActivity's list asks to load more, and
 * appends it to the shown list. The background step makes the same SearchKonwledgeForPhone SOAP
 * call as FirstPageSearchTask with the activity's current pageIndex and parses the reply into
 * moreResults; the UI step appends those to firstPageResults, advances pageIndex and refreshes the
 * existing adapter. The list's loading states and the loading dialog are reset in both branches.
 */
package com.brarevik.knowledgemining;

import android.os.AsyncTask;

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

final class NextPageSearchTask extends AsyncTask<Map<String, String>, Map<String, String>, List<SearchResult>> {

    final KnowledgeResultActivity activity;

    NextPageSearchTask(KnowledgeResultActivity activity){
        this.activity = activity;
    }

    private List<SearchResult> searchInServer() {
        // One list is reused across pages and cleared first, so it holds only the page just
        // fetched.
        activity.moreResults.clear();
        HashMap<String, Object> keys = new HashMap<String, Object>();
        keys.put("keyword", activity.keyword);
        keys.put("range", activity.range);
        keys.put("pageindex", activity.pageIndex);
        keys.put("pagesize", activity.pageSize);
        String method = "SearchKonwledgeForPhone";
        SoapObject object = (SoapObject)SoapClient.callSoap(method, keys, activity, activity.app.getIosServiceUrl());
        if (object != null) {
            String json = object.getProperty(0).toString();
            // An exact "[]" reply or a null SOAP result leaves moreResults empty and returns null,
            // which the UI step reports as the last page.
            if (!json.equals("[]")) {
                try {
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i ++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        SearchResult searchResult = new SearchResult();
                        searchResult.pageId = jsonObject.getString("PageName");
                        searchResult.title = jsonObject.getString("PageTitle");
                        searchResult.summary = jsonObject.getString("Directory");
                        searchResult.content = jsonObject.getString("Content");
                        activity.moreResults.add(searchResult);
                    }
                    return activity.moreResults;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.moreResults.clear();
                    return null;
                }
            }
        }
        return null;
    }
    @Override
    protected final List<SearchResult> doInBackground(
            Map<String, String>... params) {
        return searchInServer();
    }
    @Override
    protected final void onPostExecute(List<SearchResult> result) {
        super.onPostExecute(result);
        // Tests moreResults rather than result; after a successful parse both are the same list,
        // and after a failure the field is empty.
        if (activity.moreResults != null && activity.moreResults.size() > 0) {
            // Appends into the list the adapter already holds, so notifyDataSetChanged shows the
            // new rows without rebinding; e.g. a second page of 20 grows 20 rows to 40 and moves
            // pageIndex from 2 to 3.
            activity.firstPageResults.addAll(activity.moreResults);
            activity.pageIndex += 1;
            activity.resultAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(activity, "已经是最后一页啦!");
        }
        // Resets the XListView's refresh and load-more states and its refresh-time label in both
        // branches.
        activity.resultListView.stopRefresh();
        activity.resultListView.stopLoadMore();
        activity.resultListView.setRefreshTime("刚刚");
        activity.loadingDialog.dismiss();
    }
}
