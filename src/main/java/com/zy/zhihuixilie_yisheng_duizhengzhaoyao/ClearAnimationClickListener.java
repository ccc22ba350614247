/*
 * On click, stops any animation running on the shared static menuLayout, then calls
 * AppUtils.shareApp with the owning activity as its context.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

import com.melvelin.gclass.AppUtils;

final class ClearAnimationClickListener implements View.OnClickListener {
	final tabhostItem1Activity activity;

	ClearAnimationClickListener(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onClick(View paramView) {
		tabhostItem1Activity.menuLayout.clearAnimation();
		AppUtils.shareApp(this.activity);
	}
}
