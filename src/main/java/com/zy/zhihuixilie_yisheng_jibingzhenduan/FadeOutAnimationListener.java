package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.animation.Animation;
import android.view.View;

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
	  // The menu becomes GONE only when the fade ends, so it stays visible while fading.
	  tabhostItem1Activity.layoutMenu.setVisibility(View.GONE);
  }

  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
