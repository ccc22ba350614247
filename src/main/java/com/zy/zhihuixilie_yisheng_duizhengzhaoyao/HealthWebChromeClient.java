package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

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
		// At 100 the bar is hidden. Below 100 it is first shown again, so that a new load is
		// visible.
		if (i == 100)
			activity.progressBar.setVisibility(View.GONE);
		else{
			if (activity.progressBar.getVisibility() == View.GONE)
				activity.progressBar.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(i);
		}
	}
}
