/*
 * Dialog button handler that opens PayPageActivity with LinChuangActivity's current menuName,
 * menuPrice and menuId2 as the bookname, bookcost and menuid extras.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

/**
 * 跳转到支付页面的处理器。
 */
final class LinChuangPayListener implements DialogInterface.OnClickListener {
    final LinChuangActivity activity;

    LinChuangPayListener(LinChuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog object is not used here; all three values are read from the activity at click
        // time.
        final Intent intent = new Intent();
        intent.setClass(activity, PayPageActivity.class);
        intent.putExtra("bookname", activity.menuName);
        intent.putExtra("bookcost", activity.menuPrice);
        intent.putExtra("menuid", activity.menuId2);
        activity.startActivity(intent);
    }
}
