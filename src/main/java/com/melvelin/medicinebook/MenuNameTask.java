package com.melvelin.medicinebook;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.SoapClient;

/**
 * Initializes the menu name of the activity.
 */
final class MenuNameTask extends AsyncTask {
  final ClassifyAndPageActivity activity;

  MenuNameTask(ClassifyAndPageActivity activity) {
            this.activity = activity;
        }

        /**
         * Attempts to load the menu name.
         *
         * @return Menu name, or null in case of failure.
         */
        private String loadMenuName(){
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("appID", activity.appId);
            params.put("type", "0");
            Object response = SoapClient.callSoap("GetMenuInfo", params, activity, activity.app.getIosServiceUrl());

            if (response != null) {
                SoapObject soapResult = (SoapObject) response;
                // 接收JSON对象
                String json = soapResult.getProperty(0).toString();

                if (!json.equals("[]")) {
                    try {
                        // 转化为JSON数组
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            activity.tag = obj.getString("MENU_NAME");
                        }
                        return activity.tag;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        /**
         * Loads menu name in background.
         *
         * @param params Not used.
         * @return Menu name, or null in case of failure.
         */
        @Override
        protected final Object doInBackground(Object... params) {
            return loadMenuName();
        }

        /**
         * Post processing of the async operation.
         *
         * @param result The result of background operation.
         */
        @Override
        protected final void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            activity.loadingDialog.dismiss();
            activity.loadList("");
        }
    }
