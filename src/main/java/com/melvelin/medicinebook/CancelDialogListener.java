/*
 * Dialog button handler whose click closes its dialog and does nothing else, leaving the list
 * screen unchanged.
 */
package com.melvelin.medicinebook;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final ClassifyItemClickListener owner;
	CancelDialogListener(ClassifyItemClickListener owner) {
		this.owner=owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
