/*
 * Loads the symptom names for activity.organName on a background thread. It uses loadZhjlSymptoms
 * when application.serverUrl is "57" and loadSymptomNamesOfPage otherwise. On the main thread it
 * dismisses loadingDialog, turns the names into PinyinItem rows with buildPinyinItems, and shows
 * them in countryList through a new PinyinListAdapter.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

import com.zy.pinyinpaixu.PinyinListAdapter;

import java.util.List;

final class OtherJiBingLoadTask extends AsyncTask {
    final OtherJiBingActivity activity;

    OtherJiBingLoadTask(OtherJiBingActivity act) {
        this.activity = act;
    }

    // Load symptom names in background
    @Override
    protected Object doInBackground(Object... params) {
        if (activity.application.serverUrl.equals("57")) {
            activity.names = activity.dataHelper.loadZhjlSymptoms(activity.organName);
        } else {
            activity.names = activity.dataHelper.loadSymptomNamesOfPage(activity.organName);
        }
        return activity.names;
    }

    // After loading, build UI list
    @Override
    protected void onPostExecute(Object result) {
        List<String> symptoms = (List<String>) result;
        super.onPostExecute(symptoms);
        activity.loadingDialog.dismiss();
        // contacts is the list that OtherJiBingReceiver toggles and OtherJiBingSubmitListener
        // scans.
        activity.contacts = OtherJiBingActivity.buildPinyinItems(activity, activity.names);
        activity.adapter = new PinyinListAdapter(activity.context, activity.contacts);
        activity.countryList.setAdapter(activity.adapter);
    }
}
