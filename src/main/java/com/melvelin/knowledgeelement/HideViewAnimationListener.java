package com.melvelin.knowledgeelement;

import android.view.animation.Animation;
import android.view.View;

final class HideViewAnimationListener implements android.view.animation.Animation.AnimationListener {

	public final void onAnimationEnd(Animation animation) {
		// Hiding the bar after the fade lets the next downward drag show it again.
		activity.menuLayout.setVisibility(View.GONE);
	}

	public final void onAnimationRepeat(Animation animation) {
		
	}

	public final void onAnimationStart(Animation animation) {
		
	}

	final KnowLedgeEleMainActivity activity;

	HideViewAnimationListener(KnowLedgeEleMainActivity knowledgelemainactivity) {
		activity = knowledgelemainactivity;
	}

}
