/*
 * Steps the activity's web view forward one history entry when it has one, preferring cached
 * copies the same way the back button does.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class ForwardClickListener
  implements View.OnClickListener
{
  final tabhostItem1Activity activity;
 ForwardClickListener(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

  public final void onClick(View paramView)
  {
    if (this.activity.webView.canGoForward())
    {
    	// Mode 1 is LOAD_CACHE_ELSE_NETWORK, and it stays in effect afterwards.
    	this.activity.webView.getSettings().setCacheMode(1);
    	this.activity.webView.goForward();
    }
  }
}
