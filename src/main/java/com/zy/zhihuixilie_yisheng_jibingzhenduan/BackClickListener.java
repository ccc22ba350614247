/*
 * Steps the activity's web view back one history entry when it has one, loading that page from
 * cache where a cached copy exists.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final tabhostItem1Activity activity;
BackClickListener(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

  public final void onClick(View paramView)
  {
    if (this.activity.webView.canGoBack())
    {
    	// Mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK, and it stays in effect for later loads
    	// until something sets it again.
    	this.activity.webView.getSettings().setCacheMode(1);
    	this.activity.webView.goBack();
    }
  }
}
