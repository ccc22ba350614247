package com.melvelin.medicinetools;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.melvelin.adapter.StringListAdapter;
import com.melvelin.gclass.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the tool names for the activity's current category off the UI thread and shows them in its
 * list when done.
 */
final class CateLoadTask extends AsyncTask {
    final ToolsMedialByCateActivity activity;

    CateLoadTask(ToolsMedialByCateActivity toolsmedialbycateactivity) {
        super();
        activity = toolsmedialbycateactivity;
    }

    /**
     * Only the first parameter map is read. If the query throws, tools is set to null and toolNames
     * is replaced with an empty list, which is returned.
     */
    private List<String> loadCates(HashMap<String, Object>... aobj) {
        try {
            // For the category equal to this literal, no query is made: the stored favourites are
            // used (both buttons are made visible in onPostExecute).
            if (!activity.category.equals("\u5E38\u7528\u5DE5\u5177")) {
                activity.toolNames = activity.queryTools(aobj[0]);
            } else {
                activity.toolNames = activity.favoriteNames;
                Log.e("ss", String.valueOf(activity.toolNames));
                activity.tools = activity.favoriteTools;
                Log.e("ss222", String.valueOf(activity.tools));
            }
        } catch (Exception exception) {
            Log.e("CateLoadTask", "Loading tools failed", exception);
            activity.tools = null;
            activity.toolNames = new ArrayList<String>();
        }
        return activity.toolNames;
    }

    @Override
    protected final Object doInBackground(Object... aobj) {
        return loadCates((HashMap[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        super.onPostExecute(list);
        // The favourites category shows both buttons.
        if (activity.category.equals("\u5E38\u7528\u5DE5\u5177")) {
            activity.firstButton.setVisibility(View.VISIBLE);
            activity.secondButton.setVisibility(View.VISIBLE);
        }
        StringListAdapter stringlistadapter = new StringListAdapter(activity, list);
        stringlistadapter.notifyDataSetChanged();
        activity.listView.setAdapter(stringlistadapter);
        // A null or empty result gets the empty-list adapter from AppUtils.
        if (list == null || list.size() == 0)
            AppUtils.setAdapter(activity, activity.listView);
        activity.progressDialog.dismiss();
        activity.listView.onRefreshComplete();
    }
}
