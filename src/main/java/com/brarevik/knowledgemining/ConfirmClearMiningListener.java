/*
 * Carries out the clear choice of the mining-records dialog: through the activity reached via its
 * owning ClearMiningClickListener it clears the stored mining records, reloads the history list,
 * toasts the outcome and dismisses the dialog.
 */
package com.brarevik.knowledgemining;

import android.content.DialogInterface;

import com.melvelin.knowledgemining.ToastUtil;

final class ConfirmClearMiningListener implements
DialogInterface.OnClickListener {

    final ClearMiningClickListener owner;

    ConfirmClearMiningListener(ClearMiningClickListener owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Boolean key = owner.activity.dataManager.clearKnowledgeMining();
        // The reload runs before the toast regardless of whether the clear succeeded.
        owner.activity.loadHistory();
        if (key) {
            ToastUtil.showToast(
                    owner.activity.context,
                    "清空挖掘历史成功!");
        } else {
            ToastUtil.showToast(
                    owner.activity.context,
                    "清空挖掘历史失败，请重试!");
        }
        dialog.dismiss();
    }
}
