package com.melvelin.medicinebook;

import android.os.AsyncTask;

import com.melvelin.adapter.GroupListAdapter;
import com.melvelin.gclass.MenuGroup;

import java.util.HashMap;
import java.util.List;

/**
 * Task that loads the main menu asynchronously.
 */
final class ApplyLoadTask extends AsyncTask {
  final ApplyActivity activity;

  ApplyLoadTask(ApplyActivity activity) {
            this.activity = activity;
        }

        /**
         * Loads the data in background.
         *
         * @param params Arguments to pass for remote method call.
         * @return A list of menu groups.
         */
        private List<MenuGroup> loadData(HashMap<String, Object>... params){
            try {
				activity.menuGroups = activity.fetchMainMenu(params[0]);
			} catch (Exception e) {
				activity.menuGroups = null;
			}
            return activity.menuGroups;
        }

        /**
         * Handles the asynchronous call in background.
         *
         * @param params Arguments to pass for remote method call.
         * @return A list of menu groups.
         */
        @Override
        protected final Object doInBackground(Object... params) {
            return loadData((HashMap<String, Object>) params[0]);
        }

        /**
         * Handles the result of background call.
         *
         * @param result the result data from background.
         */
        @Override
        protected final void onPostExecute(Object result) {
        	List menuGroups = (List) result;
            super.onPostExecute(menuGroups);

            if (menuGroups != null) {
            	activity.adapter = new GroupListAdapter(activity, menuGroups);
            	activity.expandableList.setAdapter(activity.adapter);
                for (int i = 0; i < menuGroups.size(); i++) {
                	activity.expandableList.expandGroup(i);
                }
            }

            activity.loadingDialog.dismiss();
        }
    }
