/*
 * Moves from the main screen to the results screen for the activity's current keyword. The
 * background step starts AddHistoryTask to save the keyword and returns the activity's
 * searchResults unchanged; the UI step launches KnowledgeResultActivity with the keyword and a
 * fixed range in its extras, then dismisses the loading dialog that startSearch showed.
 */
package com.brarevik.knowledgemining;

import android.content.Intent;
import android.os.AsyncTask;

import com.melvelin.knowledgemining.KnowledgeGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SearchKnowledgeTask extends AsyncTask<Map<String, String>, Map<String, String>, List<KnowledgeGroup>> {

    final KnowledgeMainActivity activity;

    SearchKnowledgeTask(KnowledgeMainActivity activity){
        this.activity = activity;
    }

    @Override
    protected final List<KnowledgeGroup> doInBackground(
            Map<String, String>... arg0) {
        Map<String, String> map = new HashMap<String, String>();
        AddHistoryTask addHistoryTask = new AddHistoryTask(activity, activity.keyword);
        addHistoryTask.execute(map);
        return activity.searchResults;
    }

    @Override
    protected final void onPostExecute(List<KnowledgeGroup> result) {
        super.onPostExecute(result);
        Intent intent = new Intent(activity.context,KnowledgeResultActivity.class);
        intent.putExtra("key", activity.keyword);
        // The range is fixed here, so every search started from the main screen uses the same
        // range.
        intent.putExtra("range", "诊疗指南-临床表现");
        activity.startActivity(intent);
        activity.loadingDialog.dismiss();
    }
}
