/*
 * Dialog button handler that delegates to the activity's static requestBuy, ignoring the dialog
 * and which button was pressed.
 */
package com.melvelin.gccss;

import android.content.DialogInterface;

/**
 * 确定购买: sends the purchase request
 */
final class BuyConfirmListener implements DialogInterface.OnClickListener {
	final ApplyListDetailActivity activity;

	BuyConfirmListener(ApplyListDetailActivity act) {activity = act;}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApplyListDetailActivity.requestBuy(activity);
	}
}
