/*
 * Dialog button handler whose click only dismisses the dialog that raised it, leaving the held
 * activity open.
 */
package com.melvelin.cunyitong;

import android.content.DialogInterface;

/**
 * 取消点击事件监听
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener(WoActivity activity) {
        this.activity = activity;
    }

    private final WoActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
