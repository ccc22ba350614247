/*
 * Handles a choice in the per-row dialog of the category tool list. When the chosen entry of the
 * chose string array equals a fixed literal, the tool at the stored position is deleted from the
 * database by its title. The list is then rebuilt from the reloaded favourites.
 */
package com.melvelin.medicinetools;

import android.content.DialogInterface;

import com.melvelin.adapter.StringListAdapter;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;

final class CateDeleteListener implements android.content.DialogInterface.OnClickListener {
    final ToolsMedialByCateActivity activity;
    private final int position;
    HashMap<String, Object> params;

    CateDeleteListener(ToolsMedialByCateActivity toolsmedialbycateactivity, int i) {
        super();
        activity = toolsmedialbycateactivity;
        position = i;
        params = new HashMap();
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (activity.getResources().getStringArray(R.array.chose)[i].equals("\u5220\u9664")) {
            String s = activity.tools.get(position).getTitle();
            // An empty title skips the delete and leaves the list untouched.
            if (!s.equals("")) {
                activity.dbHelper.deleteTool(s);
                activity.loadFavorites();
                // From here on, the shown lists are the favourite lists, so later row positions
                // index favoriteTools.
                activity.toolNames = activity.favoriteNames;
                activity.tools = activity.favoriteTools;
                StringListAdapter stringlistadapter = new StringListAdapter(activity, activity.toolNames);
                stringlistadapter.notifyDataSetChanged();
                activity.listView.setAdapter(stringlistadapter);
            }
        }
    }
}
