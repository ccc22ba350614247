/*
 * For every ResultItem passed in, loads that page's symptom list and builds a new ResultItem with
 * the same page id and name, using the rate as its flag. Each new item is appended to
 * activity.itemList. onPostExecute then shows that list through a new ProgressItemAdapter and
 * dismisses loadingDialog.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

import com.melvelin.guidetodeduce.ResultItem;

import java.util.ArrayList;
import java.util.List;

// Computes each result's match percentage from the number of selected symptoms.
final class JianJieRateTask extends AsyncTask {
    private final List items;
    final JianJieActivity activity;

    JianJieRateTask(JianJieActivity act, List items) {
        this.activity = act;
        this.items = items;
    }

    @Override
    protected Object doInBackground(Object... args) {
        List list = new ArrayList();
        for (int i = 0; i < items.size(); ++i) {
            ResultItem info = new ResultItem();
            List dbData = activity.dataHelper.loadSymptomsOfPage(((ResultItem)items.get(i)).pageId);
            // Rate = selected symptom count / page symptom count × 100, truncated. For example, 3
            // selected against a page with 12 symptoms gives 0.25 × 100 = 25.
            info.setFlag((int)(((float)activity.names.size() / (float)dbData.size()) * 100));
            info.setPageName(((ResultItem)items.get(i)).pageName);
            info.setPageId(((ResultItem)items.get(i)).pageId);
            activity.itemList.add(info);
        }
        return activity.itemList;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((List) result);
        if (activity.itemList != null && activity.itemList.size() > 0) {
            activity.helper = new ProgressItemAdapter(activity.context, activity.itemList, activity.bodyPart);
            activity.resultList.setAdapter(activity.helper);
            activity.helper.notifyDataSetChanged();
        }
        activity.loadingDialog.dismiss();
    }
}
