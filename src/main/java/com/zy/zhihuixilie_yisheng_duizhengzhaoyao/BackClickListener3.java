/*
 * Click handler that closes the given ZhaoYaoFenLeiActivity by calling its finish() whenever the
 * bound view is tapped.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
	final ZhaoYaoFenLeiActivity activity;

	BackClickListener3(ZhaoYaoFenLeiActivity ZhaoYaoFenLeiActivity) {
		this.activity = ZhaoYaoFenLeiActivity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
