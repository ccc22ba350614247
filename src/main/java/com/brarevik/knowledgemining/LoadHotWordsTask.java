/*
 * Loads the hot-word list from the local database for KnowledgeMainActivity and shows its first
 * batch. The background step stores the list in the activity's hotWords; the UI step copies up to
 * the first 20 words into displayedWords, resets offset and loadedCount, lays them out with
 * showHotWords and then dismisses the loading dialog shown in onCreate.
 */
package com.brarevik.knowledgemining;

import android.os.AsyncTask;

import com.melvelin.adapter.StringListAdapter2;

import java.util.List;
import java.util.Map;

final class LoadHotWordsTask extends AsyncTask<Map<String, String>, Map<String, String>, List<String>> {

    final KnowledgeMainActivity activity;

    LoadHotWordsTask(KnowledgeMainActivity activity){
        this.activity = activity;
    }

    @Override
    protected final List<String> doInBackground(
            Map<String, String>... params) {
        activity.hotWords = activity.dataManager.loadHotwordList();
        return activity.hotWords;
    }
    @Override
    protected final void onPostExecute(List<String> result) {
        super.onPostExecute(result);
        System.out.println("result==" + result);
        activity.displayedWords.clear();
        if (activity.adapter2 != null) activity.adapter2.notifyDataSetChanged();
        if (result != null && result.size() > 0) {
            // More than 19 means at least 20, so exactly 20 are copied; e.g. 45 words give 20 and
            // 7 words give all 7.
            if (result.size() > 19) {
                for (int i = 0; i < 20; i ++) {
                    activity.displayedWords.add(result.get(i));
                }
            } else {
                for (int i = 0; i < result.size(); i ++) {
                    activity.displayedWords.add(result.get(i));
                }
            }
            activity.adapter2 = new StringListAdapter2(activity.context, activity.displayedWords);
            activity.offset = 0;
            activity.loadedCount = 0;
            activity.showHotWords();
        }
        activity.loadingDialog.dismiss();
    }
}
