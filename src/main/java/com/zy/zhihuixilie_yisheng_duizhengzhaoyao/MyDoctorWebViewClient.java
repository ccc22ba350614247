/*
 * Serves as the WebViewClient for MyDoctorActivity and holds its reference. Both page hooks call
 * the WebViewClient defaults, so pages load with standard behaviour.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyDoctorWebViewClient extends WebViewClient {
	final MyDoctorActivity activity;

	MyDoctorWebViewClient(MyDoctorActivity paramMyDoctorActivity) {
		this.activity = paramMyDoctorActivity;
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
