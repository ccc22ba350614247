/*
 * Closes ThirdActivity when the attached view is clicked, returning to the previous screen.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {
	
	final ThirdActivity activity;

	FinishClickListener(ThirdActivity thirdactivity) {
		activity = thirdactivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}
}
