/*
 * Fetches the first page of knowledge search results for KnowledgeResultActivity from a SOAP
 * service and shows them in its list. The background step reads keyword, range, pageIndex and
 * pageSize from the activity, calls SearchKonwledgeForPhone, parses the JSON array in the reply's
 * first property into SearchResult items and stores them in the activity's firstPageResults. The
 * UI step binds a new adapter over that list and, on success, advances pageIndex so
 * NextPageSearchTask asks for the following page. The loading dialog shown before execute is
 * dismissed in both branches.
 */
package com.brarevik.knowledgemining;

import android.os.AsyncTask;

import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgemining.SearchResult;
import com.melvelin.knowledgemining.SearchResultAdapter;
import com.melvelin.knowledgemining.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class FirstPageSearchTask extends AsyncTask<Map<String, String>, Map<String, String>, List<SearchResult>> {

    final KnowledgeResultActivity activity;

    FirstPageSearchTask(KnowledgeResultActivity activity){
        this.activity = activity;
    }

    private List<SearchResult> searchInServer() {
        // Assigns a new list instead of clearing the old one, so an adapter still bound to the old
        // list keeps its rows until onPostExecute sets a new adapter.
        activity.firstPageResults = new ArrayList<SearchResult>();
        HashMap<String, Object> keys = new HashMap<String, Object>();
        keys.put("keyword", activity.keyword);
        keys.put("range", activity.range);
        // The page number is the activity's current pageIndex, which starts at 1 and is advanced
        // only after a non-empty page.
        keys.put("pageindex", activity.pageIndex);
        keys.put("pagesize", activity.pageSize);
        String method = "SearchKonwledgeForPhone";
        SoapObject object = (SoapObject)SoapClient.callSoap(method, keys, activity,
        		activity.app.getIosServiceUrl());
        if (object != null) {
            String json = object.getProperty(0).toString();
            // A reply of exactly "[]" means no hits and falls through to return null, as does a
            // null SOAP reply; firstPageResults is then left empty.
            if (!json.equals("[]")) {
                try {
                    // Each element must carry PageName, PageTitle, Directory and Content;
                    // getString throws JSONException if one is missing, which ends the whole
                    // parse.
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i ++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        SearchResult searchResult = new SearchResult();
                        searchResult.pageId = jsonObject.getString("PageName");
                        searchResult.title = jsonObject.getString("PageTitle");
                        searchResult.summary = jsonObject.getString("Directory");
                        searchResult.content = jsonObject.getString("Content");
                        activity.firstPageResults.add(searchResult);
                    }
                    return activity.firstPageResults;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Drops any items parsed before the failure so the list holds nothing from a
                    // bad reply.
                    activity.firstPageResults.clear();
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
        // Tests the returned value rather than the field set during the search.
        if (result != null && result.size() > 0) {
            // Lets the next load-more request the following page; e.g. after page 1 returns
            // results, pageIndex becomes 2.
            activity.pageIndex += 1;
            activity.resultAdapter = new SearchResultAdapter(activity, activity.firstPageResults);
            activity.resultListView.setAdapter(activity.resultAdapter);
            activity.resultAdapter.notifyDataSetChanged();
        } else {
            //判断列表数据是否为空
            if ((activity.resultListView.getCount() - activity.resultListView.getHeaderViewsCount() -
                    activity.resultListView.getFooterViewsCount()) <= 0) {
                // Reached when the rows left after subtracting headers and footers number zero;
                // e.g. a count of 2 with one header and one footer gives 0, so nothing has been
                // shown.
                ToastUtil.showToast(activity, "暂无数据!");
            } else {
                // Otherwise rows from an earlier adapter are still listed, so the empty reply is
                // reported as the end of the results.
                ToastUtil.showToast(activity, "已经是最后一页啦!");
            }
            // Binds an adapter in this branch too; firstPageResults is empty here, so the earlier
            // rows are replaced by an empty list.
            activity.resultAdapter = new SearchResultAdapter(activity, activity.firstPageResults);
            activity.resultListView.setAdapter(activity.resultAdapter);
        }
        // Closes the dialog that searchFirstPage showed before execute, however the search ended.
        activity.loadingDialog.dismiss();
    }
}
