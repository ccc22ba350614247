package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Mirrors a page's load progress in the activity's progress bar.
 */
final class HealthWebChromeClient extends WebChromeClient {

	final com.zy.zhihuixilie_yisheng_duizhengzhaoyao.HealthManagementActivity activity;

	HealthWebChromeClient(com.zy.zhihuixilie_yisheng_duizhengzhaoyao.HealthManagementActivity healthmanagementactivity) {
		super();
		activity = healthmanagementactivity;
	}

	@Override
	public final void onProgressChanged(WebView webview, int i) {
		super.onProgressChanged(webview, i);
		// At 100 the bar is hidden (8 is View.GONE). Below 100 it is first shown again (0 is
		// View.VISIBLE), so that a new load is visible.
		if (i == 100)
			activity.progressBar.setVisibility(8);
		else{
			if (activity.progressBar.getVisibility() == 8)
				activity.progressBar.setVisibility(0);
			activity.progressBar.setProgress(i);
		}
	}
}
