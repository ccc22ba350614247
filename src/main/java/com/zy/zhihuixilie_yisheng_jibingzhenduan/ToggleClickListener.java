/*
 * Toggles whether the current page is collected. It stops any menu animation, then adds the page
 * to the collection when the collected flag is false and removes it otherwise.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class ToggleClickListener
  implements View.OnClickListener
{
  final tabhostItem1Activity activity;
  ToggleClickListener(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

  public final void onClick(View paramView)
  {
	  tabhostItem1Activity.layoutMenu.clearAnimation();
    if (!this.activity.collected)
    {
    	tabhostItem1Activity.addCollection(this.activity);
      return;
    }
    tabhostItem1Activity.removeCollection(this.activity);
  }
}
