/*
 * Dismisses the dialog whose button was clicked; MenuItemClickListener uses it as the negative
 * button of its payment prompt.
 */
package com.melvelin.mulu;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final MenuItemClickListener itemListener;

    DismissDialogListener(MenuItemClickListener menuitemlistener) {
        super();
        itemListener = menuitemlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
