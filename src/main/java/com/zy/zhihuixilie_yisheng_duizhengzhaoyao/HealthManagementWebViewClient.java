/*
 * Serves as the WebViewClient for HealthManagementActivity and keeps a reference to it. Its
 * page-start and page-finish overrides pass straight through to the WebViewClient defaults, so
 * pages load with standard behaviour.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HealthManagementWebViewClient extends WebViewClient {
	final HealthManagementActivity activity;

	HealthManagementWebViewClient(HealthManagementActivity paramHealthManagementActivity) {
		this.activity = paramHealthManagementActivity;
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		super.onPageFinished(paramWebView, paramString);
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		super.onPageStarted(paramWebView, paramString, paramBitmap);
	}
}
