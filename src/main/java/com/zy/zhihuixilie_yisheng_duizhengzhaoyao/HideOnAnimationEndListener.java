/*
 * When the animation this listener watches ends, sets the shared static menuLayout to GONE, so the
 * menu disappears only after an exit animation has fully played.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.animation.Animation;
import android.view.View;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
	final tabhostItem1Activity activity;

	HideOnAnimationEndListener(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		tabhostItem1Activity.menuLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
	}
}
