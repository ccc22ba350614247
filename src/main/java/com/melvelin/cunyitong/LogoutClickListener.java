/*
 * Handles the logout confirmation. It wipes the activity's preferences and the stored user info,
 * opens DengLuActivity, and finishes the current activity.
 */
package com.melvelin.cunyitong;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gclass.UserStore;

/**
 * 退出登录点击事件监听
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {

    LogoutClickListener(WoActivity activity) {
        this.activity = activity;
    }

    private final WoActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so the cleared preferences are saved before the next
        // activity starts.
        activity.prefs.edit().clear().commit();
        // one login state: the account user goes with the village-doctor user
        UserStore.clearUserInfo(activity);
        Intent intent = new Intent(activity.context, DengLuActivity.class);
        activity.startActivity(intent);
        // finish removes this activity, so going back from DengLuActivity does not return to it.
        activity.finish();
    }
}
