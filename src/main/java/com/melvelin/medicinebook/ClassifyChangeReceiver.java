/*
 * Records change broadcasts on the classification activity as flags for it to read later. A
 * "change" action always sets chg. A "sharechange" action sets chglist only under the condition
 * checked below.
 */
package com.melvelin.medicinebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Marks the classification page for refresh
 * when a change broadcast arrives.
 */
final class ClassifyChangeReceiver extends BroadcastReceiver {
  final ClassifyAndPageActivity activity;

  ClassifyChangeReceiver(ClassifyAndPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("change")) {
            	activity.chg = true;
            } else if (intent.getAction().equals("sharechange")) {
                // Only set when there is a menu id and a stored user who does not yet have this
                // menu in menuIds.
                if (activity.menuId != null && !activity.app.getStoredUserId().equals("") && !activity.app.menuIds.contains(activity.menuId)) {
                	activity.chglist = true;
                }
            }
        }
    }
