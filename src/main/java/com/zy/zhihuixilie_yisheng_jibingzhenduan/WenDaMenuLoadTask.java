/*
 * Fetches menu records through a SOAP GetMenuInfo call on a background thread. It parses the
 * returned JSON array into CategoryInfo objects and puts them into the activity's itemMap, keyed
 * by MENU_ID. On the UI thread it marks the activity idle, dismisses the loading dialog, and then
 * either shows an error toast or passes the stored view back to the activity's onClick. That
 * replay makes the original click run again, now with the menu data in place.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.SoapClient;

final class WenDaMenuLoadTask extends AsyncTask {
    final WenDaActivity activity;
    private final View view;

    protected final Object doInBackground(Object... params) {
        return loadMenuInfo();
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute((String)result);
        activity.idle = true;
        activity.loadingDialog.dismiss();
        // Checks the shared map rather than the returned string, so entries left from an earlier
        // load count as success even when this call got nothing.
        if (activity.itemMap.size() == 0) { // 菜单信息加载失败
            Toast.makeText(activity.context, "数据异常，请重新加载！！", Toast.LENGTH_SHORT).show();
        } else {
            // The view saved at construction is handed back so the activity handles the same click
            // that started the load.
            activity.onClick(view);
        }
    }

    /**
     * Returns an empty string once the whole array parses. It returns null when the call yields
     * nothing, when the payload is exactly [], or when a JSONException occurs. Entries parsed
     * before an exception stay in the map.
     */
    private String loadMenuInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("appID", activity.app.serverUrl);
        params.put("type", "3");
        Object result = SoapClient.callSoap("GetMenuInfo", params, activity.context,
                activity.app.getIosServiceUrl());
        if (result != null) {
            SoapObject response = (SoapObject) result;
            // Only the first property of the SOAP response is read, and it is treated as the JSON
            // text.
            String json = response.getProperty(0).toString();
            if (!json.equals("[]")) {
                try {
                    JSONArray list = new JSONArray(json);
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject obj = list.getJSONObject(i);
                        CategoryInfo item = new CategoryInfo();
                        item.setName(obj.getString("MENU_ID"));
                        item.setId(obj.getString("MENU_NAME"));
                        item.setSummary(obj.getString("MENU_PRICE"));
                        item.setText(obj.getString("MENU_MONEYFLAG"));
                        // A repeated MENU_ID overwrites the earlier entry, so the last record with
                        // that id wins.
                        activity.itemMap.put(obj.getString("MENU_ID"), item);
                    }
                    return "";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    WenDaMenuLoadTask(WenDaActivity wendaactivity, View view) {
        super();
        activity = wendaactivity;
        this.view = view;
    }
}
