/*
 * Serves as the cancel button of the clear-mining-records dialog that ClearMiningClickListener
 * builds; pressing it just dismisses the dialog and clears nothing.
 */
package com.brarevik.knowledgemining;

import android.content.DialogInterface;

final class CancelClearMiningDialogListener implements
DialogInterface.OnClickListener {

    final ClearMiningClickListener owner;

    CancelClearMiningDialogListener(ClearMiningClickListener owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
