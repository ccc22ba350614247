/*
 * Shows WebView load progress on tabhostItem2Activity's progressBar: it hides at 100 and otherwise
 * shows the current value, before calling the WebChromeClient default.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

final class Tab2ProgressChromeClient extends WebChromeClient {
	final tabhostItem2Activity activity;

	Tab2ProgressChromeClient(tabhostItem2Activity paramtabhostItem2Activity) {
		this.activity = paramtabhostItem2Activity;
	}

	@Override
	public final void onProgressChanged(WebView paramWebView,
			int paramInt) {
		if (paramInt == 100) {
			this.activity.progressBar.setVisibility(View.GONE);
		} else {
			// For example, a report of 60 on a GONE bar makes it visible and sets it to 60.
			if (this.activity.progressBar.getVisibility() == View.GONE)
				this.activity.progressBar.setVisibility(View.VISIBLE);
			this.activity.progressBar.setProgress(paramInt);
		}
		super.onProgressChanged(paramWebView, paramInt);
	}
}
