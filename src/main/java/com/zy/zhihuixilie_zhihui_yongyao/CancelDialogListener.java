/*
 * Dialog button handler whose only action is to dismiss the dialog it fires on; the which argument
 * is ignored, so any button behaves alike.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.DialogInterface;

/**
 * 关闭对话框的处理器。
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final YaoPinActivity activity;

    CancelDialogListener(YaoPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
