/*
 * Loads the first page of derivation results for SymptomsOfSelfResultFragment and binds a new
 * ResultAdapter. doInBackground replaces results with the fetched page. onPostExecute advances
 * pageIndex and sets the adapter on resultListView, or shows a toast when the page is empty. It
 * always closes the progress dialog.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.os.AsyncTask;

import com.melvelin.guidetodeduce.ResultAdapter;
import com.melvelin.knowledgemining.ToastUtil;

import java.util.List;

final class ResultLoadTask extends AsyncTask {

    ResultLoadTask(SymptomsOfSelfResultFragment symptomsOfSelfResultFragment2) {
        this.symptomsOfSelfResultFragment = symptomsOfSelfResultFragment2;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // results is replaced here, not appended to, so any earlier rows are dropped. Paging after
        // this is done by MoreResultLoadTask.
        symptomsOfSelfResultFragment.results = symptomsOfSelfResultFragment.requestHelper.loadDrugPageSymptoms(symptomsOfSelfResultFragment.tags, symptomsOfSelfResultFragment.pageIndex, symptomsOfSelfResultFragment.pageSize);
        return symptomsOfSelfResultFragment.results;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        super.onPostExecute(list);
        if (symptomsOfSelfResultFragment.results != null && symptomsOfSelfResultFragment.results.size() > 0)
        {
            // After a successful first load, pageIndex points at the next page for the load-more
            // task, for example 1 becomes 2.
            symptomsOfSelfResultFragment.pageIndex = 1 + symptomsOfSelfResultFragment.pageIndex;
            symptomsOfSelfResultFragment.resultAdapter = new ResultAdapter(symptomsOfSelfResultFragment, symptomsOfSelfResultFragment.results);
            symptomsOfSelfResultFragment.resultListView.setAdapter(symptomsOfSelfResultFragment.resultAdapter);
            symptomsOfSelfResultFragment.resultAdapter.notifyDataSetChanged();
        } else
        {
            ToastUtil.showToast(symptomsOfSelfResultFragment, "\u63a8\u5bfc\u7ed3\u679c\u4e3a\u7a7a\uFF01\u5220\u9664\u51e0\u4e2a\u75c7\u72b6\u5728\u8bd5\uFF01");
        }
        // Dismissed on both branches, so the dialog never stays open after the load.
        symptomsOfSelfResultFragment.progressDialog.dismiss();
    }

    final SymptomsOfSelfResultFragment symptomsOfSelfResultFragment;
}
