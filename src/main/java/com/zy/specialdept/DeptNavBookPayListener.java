/*
 * Handles the free-use dialog's 去支付 button by opening the pay page for the screen's menu, with its
 * name, price and id.
 */
package com.zy.specialdept;

import android.content.DialogInterface;

// 去支付
final class DeptNavBookPayListener implements DialogInterface.OnClickListener {
	final DeptNavBookActivity activity;

	DeptNavBookPayListener(DeptNavBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.openPayPage();
	}
}
