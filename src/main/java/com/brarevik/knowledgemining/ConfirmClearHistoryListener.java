/*
 * Carries out the confirm choice of the clear-history dialog: clears the stored search history,
 * reloads the history list, toasts the outcome and dismisses the dialog.
 */
package com.brarevik.knowledgemining;

import android.content.DialogInterface;

import com.melvelin.knowledgemining.ToastUtil;

final class ConfirmClearHistoryListener implements
DialogInterface.OnClickListener {

    final KnowledgeMainActivity activity;

    ConfirmClearHistoryListener(KnowledgeMainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Boolean key = activity.dataManager.clearKnowledgeHistory();
        // Reloads whether or not the clear succeeded, so the list reflects what the store now
        // holds.
        activity.loadHistory();
        if (key) {
            ToastUtil.showToast(activity.context, "清空历史成功!");
        } else {
            ToastUtil.showToast(activity.context, "清空历史失败，请重试!");
        }
        dialog.dismiss();
    }
}
