/*
 * Dialog button handler whose click has no effect of its own; the held JL_ZiZhenActivity reference
 * is unused by onClick.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
	final JL_ZiZhenActivity activity;

	EmptyClickListener(JL_ZiZhenActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {}
}
