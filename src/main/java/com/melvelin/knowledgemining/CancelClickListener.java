/*
 * Dialog button handler that only dismisses the dialog; it keeps a reference to the listener that
 * built that dialog.
 */
package com.melvelin.knowledgemining;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final MiningClearClickListener parent;

	CancelClickListener(MiningClearClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
