/*
 * Dialog button handler that only dismisses the dialog; its click never uses the stored activity.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final JL_YaoPinFenLeiActivity activity;

	DismissClickListener(JL_YaoPinFenLeiActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
