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
		// collected picks which of the two activity helpers runs; the animation is cleared first so
		// neither starts mid-animation
		if (!activity.collected) {
			tabhostItem1Activity.addToCollection(activity);
			return;
		}
		tabhostItem1Activity.removeFromCollection(activity);
	}
}
