/*
 * Fetches the departments under one parent code for the activity's category from the QueryDept
 * SOAP call on a background thread, then shows them sorted by pinyin. loadDepartments appends an
 * AppointmentInfo holding a code and a name for each JSON element to activity.items. onPostExecute
 * builds pinyin items from that list, sorts them with the activity's comparator and installs a
 * PinyinListAdapter as activity.pinyinSorter, which DepartmentLetterListener later reads. An empty
 * or failed load shows an EmptyAdapter instead.
 */
package com.melvelin.cunyitong;

import android.os.AsyncTask;

import com.melvelin.adapter.EmptyAdapter;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.zy.pinyinpaixu.PinyinListAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 科室加载任务
 */
final class DepartmentLoadTask extends AsyncTask {

    private final XuanZeKeShiActivity activity;
    /**
     * Sent as pcode, together with the activity's categoryCode sent as ghlb.
     */
    private final String parentCode;

    DepartmentLoadTask(XuanZeKeShiActivity activity, String parentCode) {
        this.activity = activity;
        this.parentCode = parentCode;
    }

    private List<AppointmentInfo> loadDepartments() {
        HashMap<String, Object> params = new HashMap();
        params.put("pcode", parentCode); // 父级编号
        params.put("ghlb", activity.categoryCode);

        Object xml = SoapClient.callSoap("QueryDept", params, activity.context, MyApplication.getSoapUrl());
        if (xml != null) {
            SoapObject soapObject = (SoapObject) xml;
            String text = soapObject.getProperty(0).toString();
            // A reply of "[]" means no departments and returns null, leaving activity.items
            // unchanged.
            if (!text.equals("[]")) {
                try {
                    JSONArray jsonArray = new JSONArray(text);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        AppointmentInfo item = new AppointmentInfo();
                        item.deptCode = json.getString("ksdm");
                        item.deptName = json.getString("ksmc");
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
        return loadDepartments();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((List) result);
        activity.loadingDialog.dismiss();
        // The branch depends on activity.items rather than on result, so rows added before a JSON
        // error still show.
        if (activity.items != null && activity.items.size() > 0) {
            // 检索科室拼音
            activity.sortedItems = XuanZeKeShiActivity.buildPinyinItems(activity, activity.items);
            // Sorting happens on the pinyin copy, so activity.items keeps the server order.
            Collections.sort(activity.sortedItems, activity.pinyinComparator);
            // Assigned only on this branch; DepartmentLetterListener dereferences pinyinSorter, so
            // letter selection relies on a successful load.
            activity.pinyinSorter = new PinyinListAdapter(activity.context, activity.sortedItems);
            activity.listView.setAdapter(activity.pinyinSorter);
        } else {
            EmptyAdapter adapter = new EmptyAdapter(activity.context, activity.listView);
            activity.listView.setAdapter(adapter);
        }
        XuanZeKeShiActivity.stopLoading(activity);
    }
}
