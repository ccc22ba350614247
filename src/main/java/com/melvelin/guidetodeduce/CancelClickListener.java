/*
 * Handles the negative button of the free-use dialog in TuiDaoTwoFragment by doing nothing beyond
 * the dialog's own closing.
 */
package com.melvelin.guidetodeduce;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final TuiDaoTwoFragment fragment;
	CancelClickListener(TuiDaoTwoFragment this1){
		fragment=this1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
