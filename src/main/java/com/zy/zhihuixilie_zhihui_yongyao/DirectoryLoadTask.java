/*
 * Loads the LinChuangActivity directory in the background. doInBackground runs the SOAP request on
 * a worker thread and returns the parsed CategoryInfo list or null; onPostExecute then runs on the
 * UI thread, installs a KnowledgeListAdapter on bookMenuList, dismisses the loading dialog and
 * ends the pull refresh.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeListAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 目录加载任务。
 */
final class DirectoryLoadTask extends AsyncTask<Object, Integer, List<CategoryInfo>> {
    final LinChuangActivity activity;

    DirectoryLoadTask(LinChuangActivity activity) {
        this.activity = activity;
    }

    /**
     * activity.menuId2 is sent as the "type" parameter. Returns null on failure, "[]" or bad JSON.
     * Otherwise rows are appended to activity.items, never cleared here, and that list is
     * returned.
     */
    private List<CategoryInfo> loadDirectory() {
        final HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        // The appID parameter is filled from app.serverUrl.
        paramsMap.put("appID", activity.app.serverUrl);
        paramsMap.put("type", activity.menuId2);

        final Object object = SoapClient.callSoap("GetDirectorAndPageData", paramsMap, activity, activity.app.getIosServiceUrl());
        if (object == null) {
            return null;
        }

        // The JSON text is read from the first property of the SOAP response object.
        final String result = ((SoapObject)object).getProperty(0).toString();
        if (result.equals("[]")) {
            return null;
        }

        try {
            final JSONArray jsonAry = new JSONArray(result);
            for (int i = 0; i < jsonAry.length(); i++) {
                final JSONObject obj = jsonAry.getJSONObject(i);

                final CategoryInfo info = new CategoryInfo();
                info.setMenuId(obj.getString("MENU_ID"));
                info.setMenuName(obj.getString("MENU_NAME"));
                info.setMenuPrice(obj.getString("MENU_PRICE"));
                info.setMoneyFlag(obj.getString("MENU_MONEYFLAG"));

                activity.items.add(info);
            }

            return activity.items;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected final List<CategoryInfo> doInBackground(Object... paramsMap) {
        return loadDirectory();
    }

    @Override
    protected final void onPostExecute(List<CategoryInfo> items) {
        super.onPostExecute(items);

        // The adapter is installed even when items is null; the empty case below additionally
        // passes bookMenuList to AppUtils.setAdapter.
        final KnowledgeListAdapter adapter = new KnowledgeListAdapter(activity, items);
        activity.bookMenuList.setAdapterWithTime(adapter);

        if (items == null || items.size() <= 0) {
            AppUtils.setAdapter(activity, activity.bookMenuList);
        }

        // These run on every path, a null result included, so the dialog and the refresh indicator
        // are cleared after any finished load.
        activity.loadingDialog.dismiss();
        activity.bookMenuList.onRefreshComplete();
    }
}
