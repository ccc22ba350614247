/*
 * Chains two animations on the activity's menu bar. Once the animation it listens to ends, it
 * attaches the fade it was built with to that bar and starts it. The repeat and start callbacks do
 * nothing.
 */
package com.melvelin.knowledgeelement;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class AnimationChainListener implements android.view.animation.Animation.AnimationListener {

	public final void onAnimationEnd(Animation animation) {
		activity.menuLayout.setAnimation(fadeAnimation);
		fadeAnimation.startNow();
	}

	public final void onAnimationRepeat(Animation animation) {
		
	}

	public final void onAnimationStart(Animation animation) {
		
	}

	final KnowLedgeEleMainActivity activity;
	private final AlphaAnimation fadeAnimation;

	AnimationChainListener(KnowLedgeEleMainActivity knowledgelemainactivity, AlphaAnimation alphaanimation) {
		activity = knowledgelemainactivity;
		fadeAnimation = alphaanimation;
	}
	

}
