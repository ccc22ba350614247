/*
 * Mirrors web page load progress in the activity's progress bar, hiding the bar at 100 and showing
 * it again for any lower value.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

final class WebProgressClient extends WebChromeClient
{
  final tabhostItem1Activity activity;
WebProgressClient(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    if (paramInt == 100)
      this.activity.progressBar.setVisibility(View.GONE);
    else
    {
      // For example, a new load that reports 10 after a finished one makes the bar visible again,
      // set to 10.
      if (this.activity.progressBar.getVisibility() == View.GONE)
    	  this.activity.progressBar.setVisibility(View.VISIBLE);
      this.activity.progressBar.setProgress(paramInt);
    }
    super.onProgressChanged(paramWebView, paramInt);
  }
}
