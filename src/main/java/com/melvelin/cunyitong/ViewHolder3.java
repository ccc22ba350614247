/*
 * Holds the child views of one time-slot row, so TimeSlotAdapter can rebind a recycled row without
 * searching its view tree again.
 */
package com.melvelin.cunyitong;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder3 {
	final XuanZeShiJianActivity activity;
	// 定义模板中对应的元素
	LinearLayout container;
	TextView dateView;
	TextView periodView;
	TextView timeView;

	ViewHolder3(XuanZeShiJianActivity activity) {
		this.activity = activity;

	}

}
