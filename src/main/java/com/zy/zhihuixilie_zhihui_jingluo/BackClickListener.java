/*
 * Closes the JingLuoSecond screen by calling finish on the stored activity whenever the bound view
 * is clicked.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final JingLuoSecond activity;

	BackClickListener(JingLuoSecond activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
