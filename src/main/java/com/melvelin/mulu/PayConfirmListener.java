/*
 * Positive button of the payment prompt built by MenuItemClickListener. It closes the dialog and
 * opens PayPageActivity with the list screen's title text as bookname and its price and menuId as
 * bookcost and menuid.
 */
package com.melvelin.mulu;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class PayConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MenuItemClickListener itemListener;

    PayConfirmListener(MenuItemClickListener menuitemlistener) {
        super();
        itemListener = menuitemlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        Intent intent = new Intent(itemListener.activity, PayPageActivity.class);
        intent.putExtra("bookname", itemListener.activity.titleView.getText());
        intent.putExtra("bookcost", itemListener.activity.price);
        intent.putExtra("menuid", itemListener.activity.menuId);
        itemListener.activity.startActivity(intent);
    }
}
