/*
 * Chains animations: when the animation it listens to ends, it attaches the stored alpha animation
 * to the menu layout and starts it at once.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FadeInAnimationListener
  implements Animation.AnimationListener
{
  private final AlphaAnimation animation;
  final tabhostItem1Activity activity;
  FadeInAnimationListener(tabhostItem1Activity activity, AlphaAnimation paramAlphaAnimation) {
	super();
	this.activity = activity;
	this.animation = paramAlphaAnimation;
}
  public final void onAnimationEnd(Animation paramAnimation)
  {
	  // layoutMenu is a static field, so every instance of the activity shares this one menu view.
	  tabhostItem1Activity.layoutMenu.setAnimation(this.animation);
	  this.animation.startNow();
  }
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }
  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
