/*
 * Dialog button handler that only dismisses the dialog it belongs to, holding a reference to the
 * knowledge fragment.
 */
package com.melvelin.knowledgemining;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final KnowledgeFirFragment fragment;

	DismissClickListener(KnowledgeFirFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
