/*
 * Fetches the menu table for YingYongActivity in the background. loadMenu calls the GetMenuInfo
 * SOAP method with type "3", stores each JSON row as a CategoryInfo in activity.categoryMap keyed
 * by MENU_ID, and returns "" on success or null on failure. onPostExecute ignores that string and
 * judges success by the map's size, then passes the view this task was created with to
 * activity.onClick.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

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

/**
 * 菜单加载任务。
 */
final class MenuLoadTask extends AsyncTask<Object, Integer, String> {
    final YingYongActivity activity;
    private final View view;

    MenuLoadTask(YingYongActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    private String loadMenu() {
        final HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appID", activity.app.serverUrl);
        paramsMap.put("type", "3");

        final Object object = SoapClient.callSoap("GetMenuInfo", paramsMap, activity, activity.app.getIosServiceUrl());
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
                final CategoryInfo info = new CategoryInfo();
                info.setMenuId(obj.getString("MENU_ID"));
                info.setMenuName(obj.getString("MENU_NAME"));
                info.setMenuPrice(obj.getString("MENU_PRICE"));
                info.setMoneyFlag(obj.getString("MENU_MONEYFLAG"));

                // A repeated MENU_ID overwrites the earlier entry, so the map holds one
                // CategoryInfo per id.
                activity.categoryMap.put(obj.getString("MENU_ID"), info);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return "";
    }

    @Override
    protected final String doInBackground(Object... paramsMap) {
        return loadMenu();
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);

        // firstLoad is set and the dialog dismissed whatever the outcome.
        activity.firstLoad = true;
        activity.loadingDialog.dismiss();

        // The map may still hold rows from an earlier run or rows parsed before a JSON error; any
        // of these count, and only a completely empty map shows the error toast.
        if (activity.categoryMap.size() == 0) {
            Toast.makeText(activity, "数据异常，请重新加载！！", Toast.LENGTH_SHORT).show();
        }
        else {
            activity.onClick(this.view);
        }
    }
}
