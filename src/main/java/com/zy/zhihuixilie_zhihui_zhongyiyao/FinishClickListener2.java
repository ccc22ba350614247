/*
 * Click handler that ends the owning ZYY_YaoPinFenLeiActivity by calling its finish method.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {

	final ZYY_YaoPinFenLeiActivity activity;

	FinishClickListener2(ZYY_YaoPinFenLeiActivity zyy_yaopinfenleiactivity) {
		activity = zyy_yaopinfenleiactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
