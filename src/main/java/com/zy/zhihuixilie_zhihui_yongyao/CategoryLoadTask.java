/*
 * Loads one drug category list for YaoPinActivity in the background. doInBackground calls the
 * GetDirectorAndPageData SOAP method with the category name, turns each JSON row into a
 * DirectoryItem appended to the activity's shared items list, and returns that list or null.
 * onPostExecute then runs on the UI thread, puts a KnowledgeTreeAdapter on the list view matching
 * the category name, ends that view's refresh and shows a notice when nothing came back.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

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

/**
 * 数据加载任务。
 */
final class CategoryLoadTask extends AsyncTask<Object, Integer, List<DirectoryItem>> {
    final YaoPinActivity activity;
    private final String catName;

    CategoryLoadTask(YaoPinActivity activity, String name) {
        this.activity = activity;
        this.catName = name;
    }

    /**
     * Returns null when the call yields no object, when its first property is the literal "[]", or
     * when the JSON cannot be parsed; rows added before a JSON error stay in activity.items. The
     * list is not cleared first, so it returns any earlier contents plus the new rows.
     */
    private List<DirectoryItem> loadCategory() {
        final HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("catname", this.catName);

        final Object object = SoapClient.callSoap("GetDirectorAndPageData", paramsMap, activity, activity.app.getIosServiceUrl());
        if (object == null) {
            return null;
        }

        final String result = ((SoapObject)object).getProperty(0).toString();
        if (result.equals("[]")) {
            return null;
        }

        try {
            final JSONArray jsonAry = new JSONArray(result);
            for (int i = 0; i < jsonAry.length(); i++) {
                final JSONObject obj = jsonAry.getJSONObject(i);

                final DirectoryItem item = new DirectoryItem();
                item.setName(obj.getString("Name"));
                item.setPageTitle(obj.getString("PageTitle"));
                item.setFlag(obj.getString("Flag"));
                activity.items.add(item);
            }

            return activity.items;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected final List<DirectoryItem> doInBackground(Object... paramsMap) {
        return loadCategory();
    }

    @Override
    protected final void onPostExecute(List<DirectoryItem> items) {
        super.onPostExecute(items);

        // Flag handed to each adapter: true only when selectedTag is set, selectedName is not "0",
        // and either menuId is null, the stored user id is empty, or app.menuIds lacks menuId.
        // Example: selectedTag set, selectedName "2", menuId "7" present in app.menuIds and a
        // non-empty user id give false.
        final boolean isLoggedIn = activity.selectedTag != null && (activity.selectedName == null || !activity.selectedName.equals("0"))
                && (activity.menuId == null || activity.app.getStoredUserId().equals("") || !activity.app.menuIds.contains(activity.menuId));

        // The loading dialog is dismissed and the refresh completed only in these three branches;
        // any other catName leaves both untouched.
        if (catName.equals("西药")) {
            final KnowledgeTreeAdapter adapter1 = new KnowledgeTreeAdapter(activity, items, isLoggedIn);
            activity.xiyaoListView.setAdapter(adapter1);
            activity.loadingDialog.dismiss();
            activity.xiyaoListView.onRefreshComplete();
        }
        else if (catName.equals("中成药")) {
            final KnowledgeTreeAdapter adapter2 = new KnowledgeTreeAdapter(activity, items, isLoggedIn);
            activity.chengyaoListView.setAdapter(adapter2);
            activity.loadingDialog.dismiss();
            activity.chengyaoListView.onRefreshComplete();
        }
        else if (catName.equals("中草药")) {
            final KnowledgeTreeAdapter adapter3 = new KnowledgeTreeAdapter(activity, items, isLoggedIn);
            activity.caoyaoListView.setAdapter(adapter3);
            activity.loadingDialog.dismiss();
            activity.caoyaoListView.onRefreshComplete();
        }

        // Null and empty results are handled alike; a category name outside the two checks below
        // falls through to xiyaoListView.
        if (items == null || items.size() == 0) {
            if (catName.equals("中成药")) {
                AppUtils.setAdapter(activity, activity.chengyaoListView);
            }
            else if (catName.equals("中草药")) {
                AppUtils.setAdapter(activity, activity.caoyaoListView);
            }
            else {
                AppUtils.setAdapter(activity, activity.xiyaoListView);
            }
            Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
        }
    }

}
