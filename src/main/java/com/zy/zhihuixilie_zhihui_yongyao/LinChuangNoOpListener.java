/*
 * Dialog button handler with an empty onClick, so pressing that button runs no code of its own
 * beyond the dialog's default handling.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;

/**
 * 不做任何操作的处理器。
 */
final class LinChuangNoOpListener implements DialogInterface.OnClickListener {
    final LinChuangActivity activity;

    LinChuangNoOpListener(LinChuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
