/*
 * Confirm handler that clears the knowledge search history, reloads the hot words whatever the
 * outcome, toasts success or failure, and then dismisses the dialog.
 */
package com.melvelin.knowledgemining;

import android.content.DialogInterface;

final class HistoryClearConfirmListener implements DialogInterface.OnClickListener {
	final KnowledgeFirFragment fragment;

	HistoryClearConfirmListener(KnowledgeFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// This runs on the UI thread, since dialog clicks are delivered there.
		Boolean clearStatus = fragment.loadingHelper
				.clearKnowledgeHistory();
		fragment.loadHotWords();
		if (clearStatus) {
			ToastUtil.showToast(fragment.activity, "清空历史成功!");
		} else {
			ToastUtil.showToast(fragment.activity,
					"清空历史失败，请重试!");
		}

		dialog.dismiss();
	}
}
