/*
 * Fetches the menu list in the background with the GetMenuInfo SOAP call. It fills
 * MuLuYingYongActivity.menuInfos with one CategoryInfo per JSON element, keyed by MENU_ID.
 * requestMenuInfo clears the map, sets loaded to false and shows the loading dialog before
 * starting the task. onPostExecute sets loaded back to true and closes that dialog. It then shows
 * an error toast if the map is still empty, or else replays the original click on the anchor view
 * through a new MuLuClickListener.
 */
package com.melvelin.mulu;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class MenuInfoLoadTask extends AsyncTask {
    final MuLuYingYongActivity activity;
    private final View anchor;

    MenuInfoLoadTask(MuLuYingYongActivity muluyingyongactivity, View view) {
        super();
        activity = muluyingyongactivity;
        anchor = view;
    }

    /**
     * Returns an empty string after a full parse. Returns null when the call gives null, the reply
     * is the literal [] or the JSON fails to parse; elements stored before a parse error stay in
     * the map.
     */
    private String loadMenuInfo() {
        HashMap hashmap = new HashMap();
        hashmap.put("appID", activity.app.serverUrl);
        hashmap.put("type", "3");
        Object obj = SoapClient.callSoap("GetMenuInfo", hashmap, activity, activity.app.getIosServiceUrl());
        if (obj != null) {
            String s = ((SoapObject)obj).getProperty(0).toString();
            if (!s.equals("[]"))
                try {
                    JSONArray jsonarray = new JSONArray(s);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        CategoryInfo categoryinfo = new CategoryInfo();
                        categoryinfo.setName(jsonobject.getString("MENU_ID"));
                        categoryinfo.setId(jsonobject.getString("MENU_NAME"));
                        categoryinfo.setSummary(jsonobject.getString("MENU_PRICE"));
                        categoryinfo.setText(jsonobject.getString("MENU_MONEYFLAG"));
                        activity.menuInfos.put(jsonobject.getString("MENU_ID"), categoryinfo);
                    }
                    return "";
                }
                catch (JSONException jsonexception) {
                    jsonexception.printStackTrace();
                }
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... aobj) {
        return loadMenuInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute((String)obj);
        activity.loaded = true;
        activity.loadingDialog.dismiss();
        // Success is judged by the map, not by the returned value, so a partial parse before a
        // JSON error still replays the click.
        if (activity.menuInfos.size() == 0) {
            Toast.makeText(activity, "\u6570\u636E\u5F02\u5E38\uFF0C\u8BF7\u91CD\u65B0\u52A0\u8F7D\uFF01\uFF01", Toast.LENGTH_SHORT).show();
        } else {
            MuLuClickListener mululistener = new MuLuClickListener(activity);
            mululistener.onClick(anchor);
        }
    }
}
