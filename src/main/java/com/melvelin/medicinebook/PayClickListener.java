/*
 * Dialog button listener that opens PayPageActivity for the activity's current menu. The
 * activity's fields are read at click time, not when the listener is created.
 */
package com.melvelin.medicinebook;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

/**
 * Handles clicks for the payment option.
 * Opens the payment activity.
 */
final class PayClickListener implements DialogInterface.OnClickListener {
  final ClassifyAndPageActivity activity;

  PayClickListener(ClassifyAndPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int id) {
            // Sends menuName, price and menuId as "bookname", "bookcost" and "menuid". A null
            // menuId is passed along unchanged.
            Intent intent = new Intent();
            //设置跳转页面
            intent.setClass(activity, PayPageActivity.class);
            //传递参数
            intent.putExtra("bookname", activity.menuName);
            intent.putExtra("bookcost", activity.price);
            intent.putExtra("menuid", activity.menuId);
            activity.startActivity(intent);
        }
    }
