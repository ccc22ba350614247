/*
 * Fetches the derivation ranges off the main thread and binds them to
 * SymptomsOfSelfRightFragment's range list. doInBackground stores the loaded classes in the
 * fragment's ranges field. onPostExecute then builds a new RangeAdapter over that same list and
 * sets it on rangeListView.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.guidetodeduce.RangeAdapter;

import java.util.List;

final class RangeLoadTask extends AsyncTask {

    RangeLoadTask(SymptomsOfSelfRightFragment symptomsofselfrightfragment) {
        this.symptomsofselfrightfragment = symptomsofselfrightfragment;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // The field is written on the background thread and only read again in onPostExecute on
        // the main thread.
        symptomsofselfrightfragment.ranges = symptomsofselfrightfragment.requestHelper.loadClasses();
        return symptomsofselfrightfragment.ranges;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        super.onPostExecute(list);
        // A null result shows a failure toast instead of binding any adapter.
        if (list != null && list.size() >= 0) {
            // A new adapter is built on every run, so the list view always reflects the latest
            // fetch.
            symptomsofselfrightfragment.rangeAdapter = new RangeAdapter(symptomsofselfrightfragment.context, symptomsofselfrightfragment.ranges);
            symptomsofselfrightfragment.rangeListView.setAdapter(symptomsofselfrightfragment.rangeAdapter);
            symptomsofselfrightfragment.rangeAdapter.notifyDataSetChanged();
        } else
        {
            Toast.makeText(symptomsofselfrightfragment.context, "\u83B7\u53D6\u63A8\u5BFC\u8303\u56F4\u6570\u636E\u5931\u8D25!", Toast.LENGTH_SHORT).show();
        }
    }

    final SymptomsOfSelfRightFragment symptomsofselfrightfragment;
}
