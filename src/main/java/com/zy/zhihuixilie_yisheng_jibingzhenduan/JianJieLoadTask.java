/*
 * Picks one of three dataHelper searches by the value of application2.serverUrl. A non-empty
 * result goes to JianJieActivity.startListTask; an empty or null result dismisses loadingDialog
 * and shows a toast instead.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.knowledgemining.ToastUtil;

import java.util.ArrayList;
import java.util.List;

// Async task that loads the disease results for the selected symptoms.
final class JianJieLoadTask extends AsyncTask {
    final JianJieActivity activity;

    JianJieLoadTask(JianJieActivity act) {
        this.activity = act;
    }

    @Override
    protected Object doInBackground(Object... params) {
        List<ResultItem> diseases = new ArrayList<>();
        // Any serverUrl other than "57" or "51" falls through to searchPagesByClass with a null
        // first argument.
        if (activity.application2.serverUrl.equals("57")) {
            diseases = activity.dataHelper.searchZhjlPages(activity.names, 500);
        } else if (activity.application2.serverUrl.equals("51")) {
            diseases = activity.dataHelper.searchPages(activity.bodyPart, activity.names, activity.havePart);
        } else {
            diseases = activity.dataHelper.searchPagesByClass(null, activity.names, 1, 500);
        }
        return diseases;
    }

    @Override
    protected void onPostExecute(Object result) {
        List<ResultItem> diseases = (List<ResultItem>) result;
        super.onPostExecute(diseases);
        if (diseases != null && diseases.size() > 0) {
            // loadingDialog is dismissed here only in the empty branch.
            JianJieActivity.startListTask(activity, diseases);
        } else {
            activity.loadingDialog.dismiss();
            ToastUtil.showToast(activity.context, "推导结果为空！删除几个症状在试！");
        }
    }
}
