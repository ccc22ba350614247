/*
 * Back-button handler for JingLuoThird. It finishes that activity, returning to the screen below
 * it.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.view.View;

final class JingLuoThirdBackListener implements View.OnClickListener {
	final JingLuoThird activity;

	 JingLuoThirdBackListener(JingLuoThird activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
