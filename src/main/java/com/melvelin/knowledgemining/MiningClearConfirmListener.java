/*
 * When confirmed, clears the mining records, reloads the hot words whatever the result, toasts the
 * outcome and dismisses the dialog.
 */
package com.melvelin.knowledgemining;

import android.content.DialogInterface;

final class MiningClearConfirmListener implements DialogInterface.OnClickListener {
	final MiningClearClickListener parent;

	MiningClearConfirmListener(MiningClearClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The fragment is reached through the listener that built the dialog, and this work runs
		// on the UI thread.
		Boolean clearStatus = parent.fragment.loadingHelper
				.clearKnowledgeMining();
		parent.fragment.loadHotWords();
		if (clearStatus) {
			ToastUtil.showToast(parent.fragment.activity,
					"清空挖掘历史成功!");
		} else {
			ToastUtil.showToast(parent.fragment.activity,
					"清空挖掘历史失败，请重试!");
		}

		dialog.dismiss();
	}
}
