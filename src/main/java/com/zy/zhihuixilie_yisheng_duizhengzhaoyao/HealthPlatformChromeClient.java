/*
 * Mirrors WebView load progress onto HealthPlatformActivity's progressBar: the bar is hidden at
 * 100 and shown with the current value for any lower report.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

final class HealthPlatformChromeClient extends WebChromeClient {
	final HealthPlatformActivity activity;

	HealthPlatformChromeClient(HealthPlatformActivity paramHealthPlatformActivity) {
		this.activity = paramHealthPlatformActivity;
	}

	@Override
	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		super.onProgressChanged(paramWebView, paramInt);
		if (paramInt == 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			// For example, a report of 40 on a GONE bar makes it visible and sets it to 40, while
			// a report of 100 only hides it.
			if (activity.progressBar.getVisibility() == View.GONE)
				activity.progressBar.setVisibility(View.VISIBLE);
			this.activity.progressBar.setProgress(paramInt);
		}
	}
}
