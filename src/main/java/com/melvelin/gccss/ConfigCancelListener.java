/*
 * Dialog button handler that dismisses the dialog it is attached to, whichever button was pressed,
 * and changes no other state.
 */
package com.melvelin.gccss;

import android.content.DialogInterface;

/**
 * Closes the server settings dialog without saving
 */
final class ConfigCancelListener implements DialogInterface.OnClickListener {
	final ConfigDialogListener owner;

	ConfigCancelListener(ConfigDialogListener own) {owner = own;}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
