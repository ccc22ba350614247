/*
 * Button handler for dialogs on the knowledge classify screen; a click only closes the dialog.
 */
package com.melvelin.medicinebook;

import android.content.DialogInterface;

final class DismissDialogListener implements
		DialogInterface.OnClickListener {

	final KnowledgeClassifyActivity activity;

	DismissDialogListener(KnowledgeClassifyActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}


}
