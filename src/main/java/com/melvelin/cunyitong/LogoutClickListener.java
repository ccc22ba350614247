package com.melvelin.cunyitong;

import android.content.DialogInterface;
import android.content.Intent;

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
        activity.prefs.edit().clear().commit();
        Intent intent = new Intent(activity.context, DengLuActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
