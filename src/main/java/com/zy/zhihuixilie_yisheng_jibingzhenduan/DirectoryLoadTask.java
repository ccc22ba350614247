/*
 * Fetches one drug category's directory tree from the SOAP method GetDirectorAndPageData and
 * parses the JSON array into DirectoryItem objects appended to JiuYiActivity.drugs. On the main
 * thread it binds a KnowledgeTreeAdapter to the tree list for that category. The category string
 * sets the request's catname and picks which of xiyaoList, chengyaoList or caoyaoList is filled. A
 * missing response, an empty "[]" reply or a JSON error each come back as null, which takes the
 * empty-data path with a toast.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

// Async task for loading directory tree from server.
final class DirectoryLoadTask extends AsyncTask {
    /**
     * Sent as catname and compared with the tab strings in onPostExecute; it must not be null,
     * since equals is called on it.
     */
    private final String category;
    final JiuYiActivity activity;

    DirectoryLoadTask(JiuYiActivity act, String category) {
        this.activity = act;
        this.category = category;
    }

    // Fetch directory tree from server
    private List<DirectoryItem> loadDirectories() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("catname", category);
        // Runs on the background thread; a null return means no response, and the load ends with
        // null.
        Object soapResult = SoapClient.callSoap("GetDirectorAndPageData", params, activity, activity.application4.getIosServiceUrl());
        if (soapResult == null) {
            return null;
        }
        // The JSON text is the first property of the SOAP response; a literal "[]" means the
        // category has no entries.
        String json = ((SoapObject) soapResult).getProperty(0).toString();
        if (json.equals("[]")) {
            return null;
        }
        try {
            JSONArray jsonArr = new JSONArray(json);
            // Each element needs Name, PageTitle and Flag. getString throws on a missing key,
            // which is caught below and makes the result null, but items added before the failure
            // stay in activity.drugs.
            for (int i = 0; i < jsonArr.length(); ++i) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                DirectoryItem item = new DirectoryItem();
                item.setName(jsonObj.getString("Name"));
                item.setPageTitle(jsonObj.getString("PageTitle"));
                item.setFlag(jsonObj.getString("Flag"));
                activity.drugs.add(item);
            }
            // Returns the shared activity list itself, so the adapter below works on
            // activity.drugs.
            return activity.drugs;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadDirectories();
    }

    @Override
    protected void onPostExecute(Object result) {
        List<DirectoryItem> drugs = (List<DirectoryItem>) result;
        super.onPostExecute(drugs);
        // Set adapter on the appropriate tree view
        if (category.equals("西药")) {
            KnowledgeTreeAdapter adapter = new KnowledgeTreeAdapter(activity, drugs, true);
            activity.xiyaoList.setAdapter(adapter);
            // Each branch dismisses loadingDialog and ends the list's refresh state; a category
            // other than these three does neither.
            activity.loadingDialog.dismiss();
            activity.xiyaoList.onRefreshComplete();
        } else if (category.equals("中成药")) {
            KnowledgeTreeAdapter adapter = new KnowledgeTreeAdapter(activity, drugs, true);
            activity.chengyaoList.setAdapter(adapter);
            activity.loadingDialog.dismiss();
            activity.chengyaoList.onRefreshComplete();
        } else if (category.equals("中草药")) {
            KnowledgeTreeAdapter adapter = new KnowledgeTreeAdapter(activity, drugs, true);
            activity.caoyaoList.setAdapter(adapter);
            activity.loadingDialog.dismiss();
            activity.caoyaoList.onRefreshComplete();
        }
        // For null or empty data a toast follows the category's adapter. AppUtils.setAdapter is
        // given the category's list.
        if (drugs == null || drugs.size() == 0) {
            if (category.equals("中成药")) {
                AppUtils.setAdapter(activity, activity.chengyaoList);
            } else if (category.equals("中草药")) {
                AppUtils.setAdapter(activity, activity.caoyaoList);
            } else {
                AppUtils.setAdapter(activity, activity.xiyaoList);
            }
            Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
        }
    }
}
