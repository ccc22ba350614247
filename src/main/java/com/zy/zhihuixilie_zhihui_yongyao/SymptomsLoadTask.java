/*
 * Loads symptoms for SymptomsOfSelf in the background and lays out the first batch. doInBackground
 * picks the source by the app token, taking drug symptoms when it equals "9" and type-6 history
 * items otherwise. onPostExecute clears allSymptoms, copies in up to 20 entries, builds a new
 * SymptomAdapter, resets the paging counters and calls layoutHotWords then layoutSymptoms.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.os.AsyncTask;

import com.melvelin.adapter.SymptomAdapter;
import com.melvelin.guidetodeduce.SymptomItem;

import java.util.List;

final class SymptomsLoadTask extends AsyncTask {

    SymptomsLoadTask(SymptomsOfSelf symptomsOfSelf2) {
        this.symptomsOfSelf = symptomsOfSelf2;
    }

    final SymptomsOfSelf symptomsOfSelf;

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // The token must be non-null, because equals is called on it directly.
        if (symptomsOfSelf.app.token.equals("9"))
        {
            symptomsOfSelf.symptoms = symptomsOfSelf.historyStore.loadDrugSymptoms();
        } else
        {
            symptomsOfSelf.symptoms = symptomsOfSelf.historyStore.loadHistoryType6Items();
        }
        return symptomsOfSelf.symptoms;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        super.onPostExecute(list);
        // Clearing before the null check means a null or empty result leaves the screen with no
        // symptoms and no new layout.
        symptomsOfSelf.allSymptoms.clear();
        // The old adapter is told about the cleared list so it does not keep stale rows before it
        // is replaced.
        if (symptomsOfSelf.adapter != null)
            symptomsOfSelf.adapter.notifyDataSetChanged();
        if (list != null && list.size() > 0)
        {
            // show at most the first 20 entries
            if (list.size() > 19)
            {
                for (int i = 0; i < 20; i++)
                    symptomsOfSelf.allSymptoms.add((SymptomItem)list.get(i));

            } else
            {
                for (int j = 0; j < list.size(); j++)
                    symptomsOfSelf.allSymptoms.add((SymptomItem)list.get(j));

            }
            symptomsOfSelf.adapter = new SymptomAdapter(symptomsOfSelf.context, symptomsOfSelf.allSymptoms);
            // Both counters go back to zero so the layout methods start from the first entry of
            // the new list.
            symptomsOfSelf.pageStart = 0;
            symptomsOfSelf.loadedCount = 0;
            // Runs only after the adapter and counters are set, since both layout calls come after
            // them.
            symptomsOfSelf.layoutHotWords();
            symptomsOfSelf.layoutSymptoms();
        }
    }
}
