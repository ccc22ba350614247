/*
 * Opens PayPageActivity with the current name, cost and menu id read from JL_ZiZhenActivity at
 * click time. MenuInfoLoadTask or ZiZhenChildClickListener fill these from the cached menu record.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvelin.gccss.PayPageActivity;

final class PayConfirmClickListener implements DialogInterface.OnClickListener {
	final JL_ZiZhenActivity activity;

	PayConfirmClickListener(JL_ZiZhenActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		final Intent intent = new Intent();
		intent.setClass(activity.context, PayPageActivity.class);
		intent.putExtra("bookname", activity.currentName);
		intent.putExtra("bookcost", activity.currentCode);
		intent.putExtra("menuid", activity.currentId);
		activity.startActivity(intent);
	}
}
