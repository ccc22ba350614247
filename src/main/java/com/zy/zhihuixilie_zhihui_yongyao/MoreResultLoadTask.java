/*
 * Loads the next page of derivation results for SymptomsOfSelfResultFragment in the background and
 * appends it to the list already shown. doInBackground adds the fetched page to pendingResults.
 * onPostExecute then moves pendingResults into results and advances pageIndex, or shows a toast
 * when nothing came back. Either way it ends the load and closes the progress dialog.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.os.AsyncTask;

import com.melvelin.knowledgemining.ToastUtil;

import java.util.List;

final class MoreResultLoadTask extends AsyncTask {

    MoreResultLoadTask(SymptomsOfSelfResultFragment symptomsOfSelfResultFragment2) {
        this.symptomsOfSelfResultFragment = symptomsOfSelfResultFragment2;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // Uses the fragment's current pageIndex, so pageIndex must still point at the page not yet
        // loaded when this task runs.
        symptomsOfSelfResultFragment.pendingResults.addAll(symptomsOfSelfResultFragment.requestHelper.loadDrugPageSymptoms(symptomsOfSelfResultFragment.tags, symptomsOfSelfResultFragment.pageIndex, symptomsOfSelfResultFragment.pageSize));
        return symptomsOfSelfResultFragment.pendingResults;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        super.onPostExecute(list);
        // Success is judged from pendingResults, not from the value returned by doInBackground.
        if (symptomsOfSelfResultFragment.pendingResults != null && symptomsOfSelfResultFragment.pendingResults.size() > 0)
        {
            // pageIndex only advances on a non-empty page; for example, page 2 loaded moves it to
            // 3, while an empty page leaves it at 2.
            symptomsOfSelfResultFragment.pageIndex = 1 + symptomsOfSelfResultFragment.pageIndex;
            symptomsOfSelfResultFragment.results.addAll(symptomsOfSelfResultFragment.pendingResults);
            symptomsOfSelfResultFragment.resultAdapter.notifyDataSetChanged();
        } else
        {
            ToastUtil.showToast(symptomsOfSelfResultFragment, "\u5DF2\u7ECF\u5230\u6700\u540E\u4E00\u6761\u5566\uFF01\uFF01");
        }
        // Runs on both branches, so the list's loading state is always released and the dialog
        // always closes.
        symptomsOfSelfResultFragment.onLoadFinished();
        symptomsOfSelfResultFragment.progressDialog.dismiss();
    }

    final SymptomsOfSelfResultFragment symptomsOfSelfResultFragment;
}
