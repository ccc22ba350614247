/*
 * Positive-button handler of the unlock dialog built by the classify item listener: it closes the
 * dialog and then opens the payment screen with the book title, price and menu id of the owning
 * activity.
 */
package com.melvelin.medicinebook;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class CheckoutConfirmListener implements
		DialogInterface.OnClickListener {
	final ClassifyItemClickListener owner;
	CheckoutConfirmListener(ClassifyItemClickListener owner) {
		this.owner=owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent=new Intent(owner.activity,PayPageActivity.class);
		// The title is read from the title view when clicked, so the extra is a CharSequence, not
		// a String.
		intent.putExtra("bookname", owner.activity.tvTitle.getText());
		intent.putExtra("bookcost", owner.activity.price);
		intent.putExtra("menuid", owner.activity.menuId);
		owner.activity.startActivity(intent);
	}

}
