/*
 * Loads the rows of MuLuActivity's directory list in the background and shows them. With a
 * classifyName, the category's directory and pages are requested; without one, the app's main
 * directory is requested. The JSON array reply becomes a list of DirectoryItem. onPostExecute
 * stores a non-null list in activity.items and decides the adapter's lock flag. It then installs a
 * KnowledgeTreeAdapter, adding the empty-list adapter when there are no rows, and finally closes
 * the loading dialog and ends the pull refresh.
 */
package com.melvelin.mulu;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class MenuLoadTask extends AsyncTask {
    final MuLuActivity activity;
    private final String action;

    MenuLoadTask(MuLuActivity muluactivity, String s) {
        super();
        activity = muluactivity;
        action = s;
    }

    private List<DirectoryItem> loadMenus() {
        HashMap hashmap = new HashMap();
        Object obj;
        if (activity.classifyName != null) {
            hashmap.put("catname", activity.classifyName);
            obj = SoapClient.callSoap("GetDirectorAndPageData", hashmap, activity, activity.app.getIosServiceUrl());
        } else {
            hashmap.put("appID", activity.appId);
            obj = SoapClient.callSoap("GetMainDirectoryData", hashmap, activity, activity.app.getIosServiceUrl());
        }
        // updateMenuInfo runs on this background thread whatever the reply, so menuId, price and
        // moneyFlag may be filled in before onPostExecute reads them, and a share action is
        // recorded here.
        MuLuActivity.updateMenuInfo(activity, action);
        if (obj != null) {
            String s = ((SoapObject)obj).getProperty(0).toString();
            if (!s.equals("[]"))
                try {
                    JSONArray jsonarray = new JSONArray(s);
                    List<DirectoryItem> found = new ArrayList<DirectoryItem>();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        DirectoryItem directoryitem = new DirectoryItem();
                        directoryitem.setName(jsonobject.getString("Name"));
                        directoryitem.setPageTitle(jsonobject.getString("PageTitle"));
                        directoryitem.setFlag(jsonobject.getString("Flag"));
                        found.add(directoryitem);
                    }
                    // Each load fills its own list, which onPostExecute puts in activity.items, so
                    // adapter rows and activity.items share indices for MenuItemClickListener.
                    return found;
                }
                catch (JSONException jsonexception) {
                    jsonexception.printStackTrace();
                }
        }
        // Null comes from a failed call, a [] reply or a JSON error; activity.items then keeps its
        // previous contents, which loadData has already cleared.
        return null;
    }

    @Override
    protected final Object doInBackground(Object... aobj) {
        return loadMenus();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        super.onPostExecute(list);
        if (list != null)
            activity.items = list;
        boolean flag;
        // The flag is true only for a screen opened with a level and moneyFlag null or not 0. It
        // also requires no menuId, no stored user id, or a menuId missing from the app's menuIds.
        if (activity.level != null && (activity.moneyFlag == null || !activity.moneyFlag.equals("0")) && (activity.menuId == null || activity.app.getStoredUserId().equals("") || !activity.app.menuIds.contains(activity.menuId)))
            flag = true;
        else
            flag = false;
        KnowledgeTreeAdapter knowledgetreeadapter = new KnowledgeTreeAdapter(activity, list, flag);
        activity.listView.setAdapter(knowledgetreeadapter);
        if (list == null || list.size() == 0)
            AppUtils.setAdapter(activity, activity.listView);
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();
    }
}
