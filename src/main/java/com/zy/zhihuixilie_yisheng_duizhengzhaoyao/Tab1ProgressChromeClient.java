/*
 * Shows WebView load progress on tabhostItem1Activity's progressBar. The bar is updated before the
 * WebChromeClient default is called.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

final class Tab1ProgressChromeClient extends WebChromeClient {
	final tabhostItem1Activity activity;

	Tab1ProgressChromeClient(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		// The bar hides at 100 and comes back when the next load starts
		if (paramInt == 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			// For example, a report of 30 on a hidden bar makes it visible and sets it to 30.
			if (activity.progressBar.getVisibility() == View.GONE)
				activity.progressBar.setVisibility(View.VISIBLE);
			this.activity.progressBar.setProgress(paramInt);
		}
		super.onProgressChanged(paramWebView, paramInt);
	}
}
