package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.animation.Animation;

final class FadeOutAnimationListener
  implements Animation.AnimationListener
{
  final tabhostItem1Activity activity;
 FadeOutAnimationListener(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

public final void onAnimationEnd(Animation paramAnimation)
  {
	  // The menu becomes GONE (8) only when the fade ends, so it stays visible while fading.
	  tabhostItem1Activity.layoutMenu.setVisibility(8);
  }

  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
