/*
 * Receives selection broadcasts, and for those whose action equals the activity's actionName it
 * stores the SymptomItem from the "z" extra as the activity's selected item. It then passes that
 * item and the "status" flag to updateItem.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.guidetodeduce.SymptomItem;

/**
 * 选择结果广播接收器
 */
final class WenDaResultReceiver extends BroadcastReceiver {
    final WenDaActivity activity;

    // 接收选择结果
    public final void onReceive(Context context, Intent intent) {
        // getAction is called directly, so a broadcast without an action would throw here.
        if (intent.getAction().equals(activity.actionName)) { // 根据动作过滤
            // 获取结果
            activity.selectedItem = (SymptomItem) intent.getSerializableExtra("z");
            // Defaults to false when the sender left out the extra.
            boolean status = intent.getBooleanExtra("status", false);
            activity.updateItem(activity.selectedItem, status);
        }
    }

    WenDaResultReceiver(WenDaActivity wendaactivity) {
        super();
        activity = wendaactivity;
    }
}
