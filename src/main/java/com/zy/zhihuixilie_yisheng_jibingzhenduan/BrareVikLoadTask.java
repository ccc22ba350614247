/*
 * Loads BrareVikActivity's list strings off the main thread through dataHelper.loadHotwordList. On
 * the main thread it then builds a TextListAdapter over activity.items, attaches it to resultList
 * and dismisses loadingDialog.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

import java.util.List;

final class BrareVikLoadTask extends AsyncTask {
    final BrareVikActivity activity;

    BrareVikLoadTask(BrareVikActivity act) {
        this.activity = act;
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.items = activity.dataHelper.loadHotwordList();
        return activity.items;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((List<String>) result);
        // Reads activity.items rather than result; both refer to the list stored in
        // doInBackground.
        activity.pageAdapter = new TextListAdapter(activity.context, activity.items);
        activity.resultList.setAdapter(activity.pageAdapter);
        activity.loadingDialog.dismiss();
    }
}
