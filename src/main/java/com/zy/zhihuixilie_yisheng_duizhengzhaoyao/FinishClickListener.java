/*
 * Click handler that calls finish on the ZhaoYaoJianJieActivity passed to its constructor,
 * whichever view was clicked.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {

	final ZhaoYaoJianJieActivity activity;

	FinishClickListener(ZhaoYaoJianJieActivity zhaoyaojianjieactivity) {
		super();
		activity = zhaoyaojianjieactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
