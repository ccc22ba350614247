/*
 * Dialog button handler that only dismisses the dialog it fires on; the which value is ignored, so
 * every button acts the same.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;

/**
 * 关闭对话框的处理器。
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final YaoPinActivity activity;

    DismissDialogListener(YaoPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
