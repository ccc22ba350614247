package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * shows the activity's progress bar while a page loads and hides it once progress reaches 100
 */
final class Tab1ProgressChromeClient extends WebChromeClient {
	final tabhostItem1Activity activity;

	Tab1ProgressChromeClient(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		// 8 is View.GONE and 0 is View.VISIBLE, so the bar comes back when the next load starts
		if (paramInt == 100) {
			activity.progressBar.setVisibility(8);
		} else {
			if (activity.progressBar.getVisibility() == 8)
				activity.progressBar.setVisibility(0);
			this.activity.progressBar.setProgress(paramInt);
		}
		super.onProgressChanged(paramWebView, paramInt);
	}
}
