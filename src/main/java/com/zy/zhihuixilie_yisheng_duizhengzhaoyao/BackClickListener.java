/*
 * Click handler that finishes the ZhaoYaoTabHostActivity it was built with; that activity's
 * onCreate attaches it to backButton.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

	final ZhaoYaoTabHostActivity activity;

	BackClickListener(ZhaoYaoTabHostActivity zhaoyaotabhostactivity) {
		super();
		activity = zhaoyaotabhostactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
