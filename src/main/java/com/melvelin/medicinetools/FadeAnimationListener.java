/*
 * Chains the menu's fade-out after its slide-in. When the slide animation ends, the prepared alpha
 * animation is attached to the menu layout and started. Its own start offset then delays the fade.
 */
package com.melvelin.medicinetools;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FadeAnimationListener implements Animation.AnimationListener {
	final ToolDetailActivity activity;
	private final AlphaAnimation fadeAnimation;
	FadeAnimationListener(ToolDetailActivity activity, AlphaAnimation animation) {
		this.activity=activity;
		fadeAnimation=animation;
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}


	@Override
	public final void onAnimationRepeat(Animation animation) {

	}


	@Override
	public final void onAnimationEnd(Animation animation) {
		// 菜单滑入后开始淡出
		activity.menuLayout.setAnimation(fadeAnimation);
		fadeAnimation.startNow();
	}

}
