/*
 * Loads hospital names for the logged-in user from the QueryHospital SOAP call on a background
 * thread, then shows them in the activity's list view. loadHospitals reads the user code from
 * activity.prefs and appends one AppointmentInfo per JSON element, with only hospitalName set, to
 * activity.items. onPostExecute dismisses the loading dialog and chooses its branch from
 * activity.items. With no rows it shows a short toast and sets no adapter.
 */
package com.melvelin.cunyitong;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

/**
 * 转诊机构加载任务
 */
final class HospitalLoadTask extends AsyncTask {

    private final MyZhuanZhenJiGouActivity activity;

    HospitalLoadTask(MyZhuanZhenJiGouActivity activity) {
        this.activity = activity;
    }

    private List<AppointmentInfo> loadHospitals() {
        HashMap<String, Object> params = new HashMap();
        // A missing userinfo entry sends an empty string as userCode.
        params.put("userCode", activity.prefs.getString("userinfo", "")); // 登录用户Code

        Object result = SoapClient.callSoap("QueryHospital", params, activity.context, MyApplication.getSoapUrl());
        if (result != null) {
            SoapObject soapObject = (SoapObject) result;
            String xml = soapObject.getProperty(0).toString();
            // A reply of "[]" returns null and adds nothing to activity.items.
            if (!xml.equals("[]")) {
                try {
                    JSONArray jsonArray = new JSONArray(xml);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AppointmentInfo item = new AppointmentInfo();
                        // Only the yymc key is read. A missing key throws JSONException, ends the
                        // loop and returns null, while rows already added stay in activity.items.
                        item.hospitalName = jsonArray.getJSONObject(i).getString("yymc");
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
        return loadHospitals();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((List) result);
        activity.loadingDialog.dismiss();
        // The check uses activity.items, not result, so rows appended before a parse error still
        // appear.
        if (activity.items != null && activity.items.size() > 0) {
            HospitalAdapter adapter = new HospitalAdapter(
                    activity, activity.context, activity.items);
            activity.listView.setAdapter(adapter);
        } else {
            // No empty adapter is set here, so the list keeps whatever adapter it had before.
            Toast.makeText(activity.context, "", Toast.LENGTH_SHORT).show();
        }
    }
}
