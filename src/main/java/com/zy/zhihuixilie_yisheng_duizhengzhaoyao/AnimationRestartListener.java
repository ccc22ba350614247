/*
 * Starts the stored alpha animation on the shared static menuLayout each time the animation this
 * listener is attached to ends. If it is attached to that same animation, the fade repeats in a
 * loop.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class AnimationRestartListener implements Animation.AnimationListener {
	final tabhostItem1Activity activity;
	private final AlphaAnimation animation;

	AnimationRestartListener(tabhostItem1Activity paramtabhostItem1Activity,
			AlphaAnimation paramAlphaAnimation) {
		this.activity = paramtabhostItem1Activity;
		this.animation = paramAlphaAnimation;
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		// The stored animation is bound to the menu layout before startNow, so the restart always
		// plays on the shared static menuLayout.
		tabhostItem1Activity.menuLayout.setAnimation(this.animation);
		this.animation.startNow();
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
	}
}
