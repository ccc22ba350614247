/*
 * Fetches the page titles for one sample name into the activity's groupTitles. When serverUrl is
 * "56" they come from the local database; otherwise they come from the getZhiNanPagesBySampleName
 * SOAP service. The background result is always null, so the UI-thread step reads groupTitles
 * instead. It dismisses the loading dialog and routes by title count: with none nothing happens,
 * exactly one loads that title's items directly, and two or more open ZhaoYaoFenLeiActivity with
 * the name and the full list.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.melvelin.gclass.SoapClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

final class SamplePagesLoadTask extends AsyncTask<Object, Void, List<String>> {
    final ZhaoYaoExpandActivity activity;
    private final String name;

    SamplePagesLoadTask(ZhaoYaoExpandActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    protected final List<String> doInBackground(Object... params) {
        List<String> titles = loadPages();
        return titles;
    }

    protected final void onPostExecute(List<String> result) {
        super.onPostExecute(result);
        this.activity.loadingDialog.dismiss();
        // A null list or zero titles falls through to the return below without any navigation.
        if (this.activity.groupTitles == null || this.activity.groupTitles.size() <= 1) {
            String itemName = null;
            if (this.activity.groupTitles != null && this.activity.groupTitles.size() == 1) {
                // With exactly one title this loop just leaves itemName as groupTitles.get(0).
                for (int i = 0; i < this.activity.groupTitles.size(); i++) {
                    itemName = this.activity.groupTitles.get(i);
                }
                ZhaoYaoExpandActivity.loadGroupItems(this.activity, itemName);
            }
            return;
        }
        Intent intent = new Intent(this.activity, ZhaoYaoFenLeiActivity.class);
        intent.putExtra("QiGuanName", this.name);
        // The cast requires groupTitles to be an ArrayList at run time, the only list type
        // putStringArrayListExtra accepts.
        intent.putStringArrayListExtra("list", (ArrayList) this.activity.groupTitles);
        this.activity.startActivity(intent);
    }

    private List<String> loadPages() {
        Object soapResult;
        if (this.activity.app.serverUrl.equals("56")) {
            // The database branch replaces groupTitles outright. The SOAP branch appends to the
            // existing list, so the list must be non-null and titles from an earlier load stay in
            // it.
            this.activity.groupTitles = this.activity.dbHelper.loadZhzyySymptoms(this.name);
        } else {
            HashMap<String, Object> properties = new HashMap();
            properties.put("sampleName", this.name);
            soapResult = SoapClient.callSoap("getZhiNanPagesBySampleName", properties, this.activity.context, this.activity.app.getIosServiceUrl());
            // A null reply or "[]" leaves groupTitles untouched; a JSON error stops adding
            // partway, keeping the titles added so far.
            if (!(soapResult == null || ((SoapObject) soapResult).getProperty(0).toString().equals("[]"))) {
                try {
                    JSONArray jsonArray = new JSONArray(((SoapObject) soapResult).getProperty(0).toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        this.activity.groupTitles.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
