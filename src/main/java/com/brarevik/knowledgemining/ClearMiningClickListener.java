/*
 * Opens a confirmation dialog when its view is clicked, pairing a dismiss-only listener with one
 * that clears the stored mining records.
 */
package com.brarevik.knowledgemining;

import android.app.AlertDialog;
import android.view.View;

final class ClearMiningClickListener implements View.OnClickListener {

    final KnowledgeMainActivity activity;

    ClearMiningClickListener(KnowledgeMainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle("温馨提示");
        // The positive button carries the cancel listener and the negative button the clearing
        // one, so swapping them would invert what each label does.
        builder.setMessage("是否清空挖掘记录!")
                .setPositiveButton("取消",
                        new CancelClearMiningDialogListener(this))
                .setNegativeButton("清除",
                        new ConfirmClearMiningListener(this));
        // Not cancelable, so back or an outside tap cannot close it and one of the two buttons
        // must be chosen.
        builder.setCancelable(false);
        final AlertDialog alert = builder.create();
        alert.show();
    }

}
