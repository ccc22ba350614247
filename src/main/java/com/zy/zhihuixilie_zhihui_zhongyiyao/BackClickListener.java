/*
 * Closes SecondActivity when the attached view is clicked, returning to the screen below it.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	final SecondActivity activity;

	BackClickListener(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	public final void onClick(View view)
	{
		activity.finish();	
	}
}
