package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	final tabhostItem1Activity activity;

	ToggleClickListener(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onClick(View paramView) {
		tabhostItem1Activity.menuLayout.clearAnimation();
		// menuOpen picks which of the two activity helpers runs; the animation is cleared first so
		// neither starts mid-animation
		if (!activity.menuOpen) {
			tabhostItem1Activity.access$1500(activity);
			return;
		}
		tabhostItem1Activity.access$1600(activity);
	}
}
