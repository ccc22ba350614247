/*
 * Asks for confirmation before clearing the mining records, in a dialog that can only be closed
 * through its buttons.
 */
package com.melvelin.knowledgemining;

import android.app.AlertDialog;
import android.view.View;

final class MiningClearClickListener implements View.OnClickListener {
	final KnowledgeFirFragment fragment;

	MiningClearClickListener(KnowledgeFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
		builder.setTitle("温馨提示");
		// The positive slot carries the cancel label and only dismisses the dialog, while the
		// negative slot carries the clear action.
		builder.setMessage("是否清空挖掘记录!")
				.setPositiveButton("取消",
						new CancelClickListener(this))
				.setNegativeButton("清除",
						new MiningClearConfirmListener(this));

		builder.setCancelable(false);
		builder.create().show();
	}
}
