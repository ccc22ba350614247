/*
 * Handles a dialog button with an empty body, so a click only lets the dialog close by its default
 * behaviour.
 */
package com.melvelin.mulu;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final MuLuActivity activity;

    CancelDialogListener(MuLuActivity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
