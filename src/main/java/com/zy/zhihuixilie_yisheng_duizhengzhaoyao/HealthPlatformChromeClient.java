package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class HealthPlatformChromeClient extends WebChromeClient {
	final HealthPlatformActivity activity;

	HealthPlatformChromeClient(HealthPlatformActivity paramHealthPlatformActivity) {
		this.activity = paramHealthPlatformActivity;
	}

	@Override
	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		super.onProgressChanged(paramWebView, paramInt);
		// unlike the tab clients, the base call runs first; the bar is GONE at 100 and shown with
		// the value otherwise
		if (paramInt == 100) {
			activity.progressBar.setVisibility(8);
		} else {
			if (activity.progressBar.getVisibility() == 8)
				activity.progressBar.setVisibility(0);
			this.activity.progressBar.setProgress(paramInt);
		}
	}
}
