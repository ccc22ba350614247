/*
 * Dialog button handler for the knowledge classify screen: it closes the dialog and then starts
 * the payment screen with that activity's knowledge name, price and menu id.
 */
package com.melvelin.medicinebook;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class CheckoutDialogListener implements
		DialogInterface.OnClickListener {

	final KnowledgeClassifyActivity activity;
	CheckoutDialogListener(KnowledgeClassifyActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent=new Intent(activity,PayPageActivity.class);
		// Here the book name comes from a field of the activity, not from a view.
		intent.putExtra("bookname", activity.knowledgeName);
		intent.putExtra("bookcost", activity.price);
		intent.putExtra("menuid", activity.menuId);
		activity.startActivity(intent);
	}

}
