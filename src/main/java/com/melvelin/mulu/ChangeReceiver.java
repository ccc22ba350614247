/*
 * Turns the change and sharechange broadcasts into flags on MuLuActivity, which its onResume reads
 * to decide on a reload.
 */
package com.melvelin.mulu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ChangeReceiver extends BroadcastReceiver {
    final MuLuActivity activity;

    ChangeReceiver(MuLuActivity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A sharechange counts only when menuId is known, a user id is stored and that menu is not
        // yet in the app's menuIds.
        if (intent.getAction().equals("change"))
            activity.changed = true;
        else
        if (intent.getAction().equals("sharechange") && activity.menuId != null && !activity.app.getStoredUserId().equals("") && !activity.app.menuIds.contains(activity.menuId))
            activity.shareChanged = true;
    }
}
