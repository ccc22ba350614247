/*
 * Loads a fragment's not-yet-visited appointment records from a SOAP service on a background
 * thread, then fills the fragment's list view. doInBackground calls loadAppointments, which reads
 * the stored user code, calls QueryAppointmentList for page 1, parses the JSON array text in the
 * first response property, and appends one AppointmentInfo per element to the fragment's shared
 * items list. onPostExecute runs on the UI thread. It dismisses the loading dialog, picks a
 * ReferralRecordAdapter or an EmptyAdapter from fragment.items rather than from the returned
 * value, and ends the fragment's loading state.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.os.AsyncTask;

import com.melvelin.adapter.EmptyAdapter;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 预约记录加载任务
 */
final class AppointmentLoadTask extends AsyncTask {

    /**
     * The fragment whose activity, context, items list, list view and loading dialog this task
     * reads and writes.
     */
    private final WeiJiuZhenFragment fragment;

    AppointmentLoadTask(WeiJiuZhenFragment fragment) {
        this.fragment = fragment;
    }

    private List<AppointmentInfo> loadAppointments() {
        HashMap<String, Object> params = new HashMap();
        // The user code comes from the "userinfo" key of the CYT_USERINFO preferences and defaults
        // to an empty string. getActivity() must be non-null when the background work runs.
        params.put("user_code", fragment.getActivity().getSharedPreferences("CYT_USERINFO", Context.MODE_PRIVATE).getString("userinfo", "")); // 用户编号
        params.put("status", "未就诊"); // 未就诊的预约
        params.put("pageIndex", 1); // 当前页码

        Object result = SoapClient.callSoap("QueryAppointmentList", params, fragment.context, MyApplication.getSoapUrl());
        if (result != null) {
            SoapObject soapObject = (SoapObject) result;
            String xml = soapObject.getProperty(0).toString();
            // A reply of "[]" means no records and returns null without touching fragment.items.
            if (!xml.equals("[]")) {
                try {
                    JSONArray jsonArray = new JSONArray(xml);
                    // Rows are appended to fragment.items, which this task never clears.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each getString throws JSONException on a missing key, which ends the
                        // loop and returns null, but rows already added stay in fragment.items.
                        JSONObject json = jsonArray.getJSONObject(i);
                        AppointmentInfo item = new AppointmentInfo();
                        item.name = json.getString("xm");
                        item.doctorName = json.getString("YSMC");
                        item.hospitalName = json.getString("yymc");
                        item.orderDate = json.getString("YYRQ");
                        item.deptName = json.getString("ksmc");
                        item.status = json.getString("STATUS");
                        item.count = json.getString("GHXH");
                        item.titleName = json.getString("zcmc");
                        item.mzh = json.getString("MZH");
                        item.gender = json.getString("xb");
                        item.idCard = json.getString("sfzh");
                        item.phone = json.getString("jtdh");
                        item.scheduleTime = json.getString("GHSD");
                        fragment.items.add(item);
                    }
                    return fragment.items;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadAppointments();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result casts to List without error.
        super.onPostExecute((List) result);
        fragment.loadingDialog.dismiss();
        // The choice depends on fragment.items, not on result, so rows added before a parse error
        // are still shown.
        if (fragment.items != null && fragment.items.size() > 0) {
            ReferralRecordAdapter adapter = new ReferralRecordAdapter(
                    fragment.context, fragment.items);
            fragment.listView.setAdapter(adapter);
        } else {
            EmptyAdapter adapter = new EmptyAdapter(fragment.context, fragment.listView);
            fragment.listView.setAdapter(adapter);
        }
        // Runs after either adapter is set, so loading stops whether or not rows were found.
        WeiJiuZhenFragment.stopLoading(fragment);
    }
}
