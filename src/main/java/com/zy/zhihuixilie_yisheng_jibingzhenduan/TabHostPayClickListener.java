/*
 * Dialog button listener that opens PayPageActivity and passes the activity's current menu name,
 * price and id as the "bookname", "bookcost" and "menuid" extras.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class TabHostPayClickListener implements android.content.DialogInterface.OnClickListener {
    final TabHostActivity activity;

    TabHostPayClickListener(TabHostActivity tabhostactivity) {
        activity = tabhostactivity;
    }

    public final void onClick(DialogInterface dialog, int i) {

        // The activity's fields are read at click time, so they must be set before the dialog is
        // shown.
        Intent intent = new Intent();
        intent.setClass(activity.context, PayPageActivity.class);
        intent.putExtra("bookname", activity.menuName);
        intent.putExtra("bookcost", activity.menuPrice);
        intent.putExtra("menuid", activity.menuId);
        activity.startActivity(intent);
    }
}
