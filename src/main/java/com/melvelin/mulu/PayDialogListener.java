/*
 * Positive button of the prompt shown in MuLuActivity.onCreate. It opens PayPageActivity with that
 * activity's menuName, price and menuId, all taken from its intent, as bookname, bookcost and
 * menuid.
 */
package com.melvelin.mulu;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class PayDialogListener implements android.content.DialogInterface.OnClickListener {
    final MuLuActivity activity;

    PayDialogListener(MuLuActivity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent();
        intent.setClass(activity, PayPageActivity.class);
        intent.putExtra("bookname", activity.menuName);
        intent.putExtra("bookcost", activity.price);
        intent.putExtra("menuid", activity.menuId);
        activity.startActivity(intent);
    }
}
