/*
 * Fetches menu entries from the GetMenuInfo SOAP service on a background thread, sending the app's
 * serverUrl as appID and type "3". The reply's first property is parsed as a JSON array, and each
 * element becomes a CategoryInfo stored in the activity's dataMap. On the UI thread it then sets
 * firstLoad, dismisses the loading dialog and shows a toast chosen by whether dataMap holds
 * anything.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.SoapClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class MenuInfoLoadTask extends AsyncTask<Object, Void, String> {
    final ZhaoYaoExpandActivity activity;

    MenuInfoLoadTask(ZhaoYaoExpandActivity activity) {
        this.activity = activity;
    }

    protected final String doInBackground(Object... params) {
        String data = loadMenuInfo();
        return data;
    }

    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        this.activity.firstLoad = true;
        this.activity.loadingDialog.dismiss();
        // Success is judged by the size of dataMap, not by the returned string. The map is never
        // cleared here, so entries from an earlier load also count.
        if (this.activity.dataMap.size() == 0) {
            Toast.makeText(this.activity.context, "数据异常，请重新加载！！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity.context, "再次点击可查看内容！！", Toast.LENGTH_SHORT).show();
        }
    }

    private String loadMenuInfo() {
        HashMap<String, Object> properties = new HashMap();
        properties.put("appID", this.activity.app.serverUrl);
        properties.put("type", "3");
        SoapObject soapResult = (SoapObject) SoapClient.callSoap("GetMenuInfo", properties, this.activity.context, this.activity.app.getIosServiceUrl());
        // A null reply or an empty array "[]" ends the load with null and leaves dataMap
        // unchanged.
        if (soapResult == null) {
            return null;
        }
        String str = soapResult.getProperty(0).toString();
        if (str.equals("[]")) {
            return null;
        }
        try {
            JSONArray pArray = new JSONArray(str);
            for (int i = 0; i < pArray.length(); i++) {
                JSONObject tempJson = pArray.getJSONObject(i);
                CategoryInfo info = new CategoryInfo();

                info.setName(tempJson.getString("MENU_ID"));
                info.setId(tempJson.getString("MENU_NAME"));
                info.setSummary(tempJson.getString("MENU_PRICE"));
                info.setText(tempJson.getString("MENU_MONEYFLAG"));
                // Entries are keyed by MENU_ID, so a repeated id replaces the earlier entry.
                this.activity.dataMap.put(tempJson.getString("MENU_ID"), info);
            }
            // An empty string marks success; every failure path returns null.
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
