/*
 * Closes the dialog it is attached to and does nothing else, serving as a dismiss-only button
 * handler for TuiDaoFirFragment.
 */
package com.melvelin.guidetodeduce;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final TuiDaoFirFragment fragment;
	DismissDialogListener(TuiDaoFirFragment this1){
		fragment=this1;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
}
