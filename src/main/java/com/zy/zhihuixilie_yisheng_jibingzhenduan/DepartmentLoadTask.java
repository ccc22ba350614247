/*
 * Loads the child entries of the body part matching the keyword on a background thread and stores
 * them in the activity's items field. Back on the UI thread it dismisses the loading dialog and
 * binds the entries to the list view, or shows a toast when there are none.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

final class DepartmentLoadTask extends AsyncTask {
    final RenTiNextAactivity activity;
    private final String keyword;

    protected final Object doInBackground(Object... params) {
        // The result goes into the activity's shared field, because onPostExecute and the
        // activity's other code read that field rather than the returned value.
        activity.items = activity.dataHelper.loadPartChildren(keyword);
        return activity.items;
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute((List)result);
        activity.loadingDialog.dismiss();
        // A null result and an empty result both lead to the toast.
        if (activity.items != null && activity.items.size() > 0) {
            TextListAdapter adapter = new TextListAdapter(activity.context, activity.items);
            activity.listView.setAdapter(adapter);
        } else {
            Toast.makeText(activity.context, "没有此部位!!!", Toast.LENGTH_SHORT).show();
        }
    }

    DepartmentLoadTask(RenTiNextAactivity ctx, String keyword) {
        super();
        activity = ctx;
        this.keyword = keyword;
    }
}
