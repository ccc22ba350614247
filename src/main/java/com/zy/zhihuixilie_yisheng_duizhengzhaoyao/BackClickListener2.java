/*
 * On click, moves the activity's WebView back one history entry, and does nothing when there is no
 * earlier entry.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
	final tabhostItem1Activity activity;

	BackClickListener2(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (activity.webView.canGoBack()) {
			// Cache mode 1 is LOAD_CACHE_ELSE_NETWORK, so the earlier page is served from cache
			// when a copy is present.
			activity.webView.getSettings().setCacheMode(1);
			activity.webView.goBack();
		}
	}
}
