package com.melvelin.medicinebook;

import android.content.Intent;
import android.os.AsyncTask;

import com.melvelin.gccss.AdverPictureActivity;

/**
 * Updates the pay menu and opens the advertisement page
 * unless the menu is already in the user's menu list.
 */
final class AdverPageTask extends AsyncTask {
  final ClassifyAndPageActivity activity;

  AdverPageTask(ClassifyAndPageActivity activity) {
            this.activity = activity;
        }

        /**
         * Updates pay menu info in background.
         *
         * @param objects Not used.
         * @return Not used.
         */
        @Override
        protected final Object doInBackground(Object... objects) {
        	activity.app.loadPayMenu(false);
            return null;
        }

        /**
         * Called when the background operation is complete.
         *
         * @param classNames Not used.
         */
        @Override
        protected final void onPostExecute(Object classNames) {
            Intent intent = new Intent();
            if (activity.menuId != null && !activity.app.getStoredUserId().equals("") && activity.app.menuIds.contains(activity.menuId)) {
            	return;
            } else {
              intent.setClass(activity, AdverPictureActivity.class);
              activity.startActivity(intent);
            }
        }
    }
