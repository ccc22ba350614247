/*
 * Saves one search keyword to the local history store on a background thread, then reloads the
 * history list of KnowledgeMainActivity on success or shows a failure toast. The map arguments
 * passed to execute are ignored; only the keyword given to the constructor is saved.
 */
package com.brarevik.knowledgemining;

import android.os.AsyncTask;

import com.melvelin.knowledgemining.ToastUtil;

import java.util.Map;

final class AddHistoryTask extends AsyncTask<Map<String, String>, Map<String, String>, Boolean> {

    final KnowledgeMainActivity activity;
    private final String keyword;

    AddHistoryTask(KnowledgeMainActivity activity, String keyword){
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected final Boolean doInBackground(
            Map<String, String>... params) {
        return activity.dataManager.saveOrUpdateHistory(keyword);
    }
    @Override
    protected final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            activity.loadHistory();
        } else {
            ToastUtil.showToast(
                    activity.context,
                    "新增搜索历史失败!");
        }
    }
}
