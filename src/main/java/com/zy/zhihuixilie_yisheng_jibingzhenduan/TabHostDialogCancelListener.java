/*
 * Dialog button listener that takes no action of its own, so the button only dismisses the dialog,
 * as AlertDialog buttons do.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.DialogInterface;

final class TabHostDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final TabHostActivity activity;

    TabHostDialogCancelListener(TabHostActivity tabhostactivity) {
        activity = tabhostactivity;
    }

    /**
     * Left empty on purpose, since neither the dialog nor the which-button value is needed.
     */
    public final void onClick(DialogInterface dialog, int i) {
    }
}
