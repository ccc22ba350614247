/*
 * Handles the cancel button of the clear-history confirmation dialog built in
 * KnowledgeMainActivity by just dismissing the dialog, so no stored history changes.
 */
package com.brarevik.knowledgemining;

import android.content.DialogInterface;

	final class CancelClearHistoryDialogListener implements
	DialogInterface.OnClickListener {

    final KnowledgeMainActivity activity;

    CancelClearHistoryDialogListener(KnowledgeMainActivity activity){
        this.activity = activity;
    }
		
		@Override
		public final void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss();
		}
	}
