/*
 * Loads time slots for one hospital, department, doctor, category and date from the QueryTime SOAP
 * call on a background thread, then lists them. loadTimeSlots sends five values taken from
 * activity fields, maps twelve JSON keys per element onto an AppointmentInfo, and appends each one
 * to activity.items. onPostExecute dismisses the loading dialog, shows a TimeSlotAdapter or an
 * EmptyAdapter depending on activity.items, and then calls stopLoading.
 */
package com.melvelin.cunyitong;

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
 * 时间段加载任务
 */
final class TimeSlotLoadTask extends AsyncTask {

    private final XuanZeShiJianActivity activity;

    TimeSlotLoadTask(XuanZeShiJianActivity activity) {
        this.activity = activity;
    }

    private List<AppointmentInfo> loadTimeSlots() {
        HashMap<String, Object> params = new HashMap();
        // All five values are read from the activity when the background work runs, so they must
        // be set before the task is executed.
        params.put("yydm", activity.hospitalCode);
        params.put("ksdm", activity.deptCode);
        params.put("ysdm", activity.doctorCode);
        params.put("ghlb", activity.categoryCode);
        params.put("rq", activity.date);

        Object result = SoapClient.callSoap("QueryTime", params, activity.context, MyApplication.getSoapUrl());
        if (result != null) {
            SoapObject soapObject = (SoapObject) result;
            String xml = soapObject.getProperty(0).toString();
            // A reply of "[]" means no slots and returns null, leaving activity.items unchanged.
            if (!xml.equals("[]")) {
                try {
                    JSONArray jsonArray = new JSONArray(xml);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        AppointmentInfo item = new AppointmentInfo();
                        // Every field is read with getString, so a missing key ends the loop with
                        // JSONException and returns null, while earlier rows stay in
                        // activity.items.
                        item.slotId = json.getString("ID");
                        item.period = json.getString("AMPM"); // 上午或下午
                        item.timeCode = json.getString("TIMES");
                        item.endTime = json.getString("JSSJ");
                        item.sessionName = json.getString("SDMC");
                        item.sessionCode = json.getString("SDDM");
                        item.availableCount = json.getString("SYHS"); // 剩余号数
                        item.startTime = json.getString("KSSJ");
                        item.timeText = json.getString("SJD");
                        item.date = json.getString("RQ");
                        item.registerType = json.getString("GHLX");
                        item.serialNo = json.getString("GHXH");
                        // Rows are appended to activity.items, which this task never clears.
                        activity.items.add(item);
                    }
                    return activity.items;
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
        return loadTimeSlots();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((List) result);
        activity.loadingDialog.dismiss();
        // The branch depends on activity.items, not on result, so rows added before a parse error
        // still show.
        if (activity.items != null && activity.items.size() > 0) {
            TimeSlotAdapter adapter = new TimeSlotAdapter(
                    activity, activity.context, activity.items);
            activity.listView.setAdapter(adapter);
        } else {
            EmptyAdapter adapter = new EmptyAdapter(activity.context, activity.listView);
            activity.listView.setAdapter(adapter);
        }
        // Called after either adapter is set, so loading ends on both paths.
        XuanZeShiJianActivity.stopLoading(activity);
    }
}
