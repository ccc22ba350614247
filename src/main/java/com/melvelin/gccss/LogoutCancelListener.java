/*
 * Handles the negative button of the logout dialog built in MainClickListener; it only dismisses
 * the dialog and leaves the stored login data untouched.
 */
package com.melvelin.gccss;

import android.content.DialogInterface;

final class LogoutCancelListener implements android.content.DialogInterface.OnClickListener {
	final MainClickListener owner;
	
	LogoutCancelListener(MainClickListener mainClickListener) {
		owner = mainClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
