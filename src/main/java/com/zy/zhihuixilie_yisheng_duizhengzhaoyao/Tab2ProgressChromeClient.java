package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Tab2ProgressChromeClient extends WebChromeClient {
	final tabhostItem2Activity activity;

	Tab2ProgressChromeClient(tabhostItem2Activity paramtabhostItem2Activity) {
		this.activity = paramtabhostItem2Activity;
	}

	@Override
	public final void onProgressChanged(WebView paramWebView,
			int paramInt) {
		// same rule as the first tab: GONE at 100, otherwise made VISIBLE and set to the current
		// progress value
		if (paramInt == 100) {
			this.activity.progressBar.setVisibility(8);
		} else {
			if (this.activity.progressBar.getVisibility() == 8)
				this.activity.progressBar.setVisibility(0);
			this.activity.progressBar.setProgress(paramInt);
		}
		super.onProgressChanged(paramWebView, paramInt);
	}
}
