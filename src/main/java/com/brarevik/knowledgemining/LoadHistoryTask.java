/*
 * Loads the stored search history in the background and binds it to the history list of
 * KnowledgeMainActivity. The background step stores the list in the activity's historyRecords,
 * which onItemClick later indexes, and the UI step builds a new SearchCacheAdapter over that same
 * list; a null list shows a no-history toast instead.
 */
package com.brarevik.knowledgemining;

import android.os.AsyncTask;

import com.melvelin.knowledgemining.SearchCacheAdapter;
import com.melvelin.knowledgemining.SearchCacheItem;
import com.melvelin.knowledgemining.ToastUtil;

import java.util.List;
import java.util.Map;

final class LoadHistoryTask extends AsyncTask<Map<String, String>, Map<String, String>, List<SearchCacheItem>> {

    final KnowledgeMainActivity activity;

    LoadHistoryTask(KnowledgeMainActivity activity){
        this.activity = activity;
    }

    @Override
    protected final List<SearchCacheItem> doInBackground(
            Map<String, String>... params) {
        // Written from the background thread; the list view is rebound only in onPostExecute on
        // the UI thread.
        activity.historyRecords = activity.dataManager.loadKnowledgeHistory();
        return activity.historyRecords;
    }
    @Override
    protected final void onPostExecute(List<SearchCacheItem> result) {
        super.onPostExecute(result);
        if (result != null && result.size() >= 0) {
            activity.historyAdapter = new SearchCacheAdapter(activity.context,activity.historyRecords);
            activity.historyListView.setAdapter(activity.historyAdapter);
            activity.historyAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(activity.context,
                    "无搜索历史!");
        }
    }
}
