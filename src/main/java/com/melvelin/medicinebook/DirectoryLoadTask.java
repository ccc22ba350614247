/*
 * Loads the classification tree's entries on a background thread through a SOAP call, then shows
 * them on the UI thread. The call depends on activity state: classifyName, a typeId of "10" using
 * tag, or otherwise appId. The JSON text in the response's first property is parsed into
 * DirectoryItem objects. onPostExecute stores a non-null list in menuItems and builds the adapter.
 * It also works out whether entries are locked, then closes the loading dialog and the refresh
 * state.
 */
package com.melvelin.medicinebook;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.SoapClient;

/**
 * Task that asynchronously loads the
 * data for the classification tree.
 */
final class DirectoryLoadTask extends AsyncTask {
  final ClassifyAndPageActivity activity;
  /**
   * Passed unchanged to ClassifyAndPageActivity.loadMenuInfo during the background load.
   */
  private final String key;

  DirectoryLoadTask(ClassifyAndPageActivity activity, String key) {
            this.activity = activity;
            this.key = key;
        }

        /**
         * Loads data in background.
         *
         * @return The loaded directory items.
         */
        private List<DirectoryItem> loadDirectory(){
            HashMap<String, Object> params = new HashMap<String, Object>();
            Object response;
            //二级目录和一级目录用不同的函数调用
            if (activity.classifyName != null) {
                // 传递数据
                params.put("catname", activity.classifyName);
                // A set classifyName wins over typeId, so both fields set means the catname branch
                // with classifyName.
                response = SoapClient.callSoap("GetDirectorAndPageData", params, activity, activity.app.getIosServiceUrl());
            } else if (activity.typeId != null && activity.typeId.equals("10")) {
                // 传递数据
                params.put("catname", activity.tag);
                response = SoapClient.callSoap("GetDirectorAndPageData", params, activity, activity.app.getIosServiceUrl());
            } else {
                // 传递数据
                params.put("appID", activity.appId);
                response = SoapClient.callSoap("GetMainDirectoryData", params, activity, activity.app.getIosServiceUrl());
            }
            // Runs on the worker thread after the SOAP call, whether or not a response came back.
            ClassifyAndPageActivity.loadMenuInfo(activity, key);
            String json;

            if (response != null) {
                SoapObject soapResult = (SoapObject) response;
                // 接收JSON对象
                json = soapResult.getProperty(0).toString();

                // A literal "[]" means no entries and yields null, the same as a failed call.
                if (!json.equals("[]")) {
                    try {
                        // 转化为JSON数组
                        JSONArray jsonArray = new JSONArray(json);
                        List<DirectoryItem> found = new ArrayList<DirectoryItem>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            DirectoryItem directoryItem = new DirectoryItem();
                            // 取出数据
                            directoryItem.setName(obj.getString("Name"));
                            directoryItem.setPageTitle(obj.getString("PageTitle"));
                            // getString throws if any of Name, PageTitle or Flag is missing. That
                            // aborts the whole list, not just this entry.
                            directoryItem.setFlag(obj.getString("Flag"));

                            found.add(directoryItem);
                        }
                        // onPostExecute puts this load's own list in activity.menuItems.
                        return found;
                    } catch (JSONException e) {
                        // A parse failure falls through to the null return below, so the caller
                        // treats it like no data.
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        /**
         * Fetches directory items in background.
         *
         * @param params Not used.
         * @return A list of menu items, or null in case of failure.
         */
        @Override
        protected final Object doInBackground(Object... params) {
            return loadDirectory();
        }

        /**
         * Called after the background operation is complete.
         *
         * @param result List of directory items from the loading.
         */
        @Override
        protected final void onPostExecute(Object result) {
            List listDirectoryItems = (List) result;
            super.onPostExecute(listDirectoryItems);
            // A null result leaves the previous menuItems in place. The adapter below still
            // receives the null list itself.
            if (listDirectoryItems != null)
                activity.menuItems = listDirectoryItems;
            // Locked when a level is set, moneyFlag is absent or not "0", and the user does not
            // own the menu. Not owning means no menuId, no stored user, or menuId missing from
            // menuIds. For example, level "1", moneyFlag "5" and an empty stored user id give lock
            // true.
            boolean lock = activity.level != null && (activity.moneyFlag == null
                    || !activity.moneyFlag.equals("0")) && (activity.menuId == null || activity.app.getStoredUserId().equals("") || !activity.app.menuIds.contains(activity.menuId));
            KnowledgeTreeAdapter knowledgeTreeAdapter = new KnowledgeTreeAdapter(activity, listDirectoryItems, lock);
            activity.listView.setAdapter(knowledgeTreeAdapter);
            
            if (listDirectoryItems == null || listDirectoryItems.size() == 0) {
                // Called both for a failed load (null) and for an empty list.
                AppUtils.setAdapter(activity, activity.listView);
            }
            activity.loadingDialog.dismiss();
            // Ends the list's refresh state on every path, including failures.
            activity.listView.onRefreshComplete();
        }
    }
