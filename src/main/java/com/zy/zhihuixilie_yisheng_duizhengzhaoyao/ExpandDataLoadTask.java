/*
 * Loads the disease groups from the local database on a background thread and stores them straight
 * into the activity's groups field. Back on the UI thread, it dismisses the loading dialog and
 * binds a new ExpandListAdapter over those groups to the list view.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.os.AsyncTask;

import java.util.List;

final class ExpandDataLoadTask extends AsyncTask<Object, Void, Object> {
    final ZhaoYaoExpandActivity activity;

    ExpandDataLoadTask(ZhaoYaoExpandActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object... params) {
        this.activity.groups = this.activity.dbHelper.loadDuiZengDiseases();
        return this.activity.groups;
    }

    protected final void onPostExecute(Object result) {
        // The result is the same list as activity.groups; the adapter below reads the field, not
        // this result.
        super.onPostExecute((List) result);
        this.activity.loadingDialog.dismiss();
        this.activity.adapter = new ExpandListAdapter(this.activity, this.activity.groups);
        this.activity.listView.setAdapter(this.activity.adapter);
    }
}
