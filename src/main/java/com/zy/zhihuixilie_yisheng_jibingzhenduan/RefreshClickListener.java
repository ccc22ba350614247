/*
 * On click, stops any animation on the shared static menu layout, then calls AppUtils.shareApp
 * with the activity.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

import com.melvelin.gclass.AppUtils;

final class RefreshClickListener
  implements View.OnClickListener
{
  final tabhostItem1Activity activity;
RefreshClickListener(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

  public final void onClick(View paramView)
  {
tabhostItem1Activity.layoutMenu.clearAnimation();      
AppUtils.shareApp(this.activity);
  }
}
