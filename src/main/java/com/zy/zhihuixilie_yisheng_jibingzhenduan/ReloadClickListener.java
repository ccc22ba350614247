/*
 * Reloads the activity's current web page on click, using whatever cache mode the web settings
 * already hold.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class ReloadClickListener
  implements View.OnClickListener
{
  final tabhostItem1Activity activity;
  ReloadClickListener(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

  public final void onClick(View paramView)
  {
	  this.activity.webView.reload();
  }
}
