package com.melvelin.medicinetools;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the menu once its fade-out has finished, so the next pull-down can show it again.
 */
final class MenuHideListener implements Animation.AnimationListener {
	final ToolDetailActivity activity;
	MenuHideListener(ToolDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.menuLayout.setVisibility(View.GONE);
	}

}
