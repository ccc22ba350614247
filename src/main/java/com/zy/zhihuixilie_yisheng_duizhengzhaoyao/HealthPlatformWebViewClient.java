/*
 * Serves as the WebViewClient for HealthPlatformActivity and holds its reference. Both page hooks
 * simply call the WebViewClient defaults, so loading follows standard WebView behaviour.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HealthPlatformWebViewClient extends WebViewClient {
	final HealthPlatformActivity activity;

	HealthPlatformWebViewClient(HealthPlatformActivity paramHealthPlatformActivity) {
		this.activity = paramHealthPlatformActivity;
	}

	@Override
	public final void onPageFinished(WebView paramWebView,
			String paramString) {
		super.onPageFinished(paramWebView, paramString);
	}

	@Override
	public final void onPageStarted(WebView paramWebView,
			String paramString, Bitmap paramBitmap) {
		super.onPageStarted(paramWebView, paramString, paramBitmap);
	}
}
