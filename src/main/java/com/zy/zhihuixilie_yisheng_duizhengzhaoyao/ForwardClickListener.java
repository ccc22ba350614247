/*
 * On click, moves the activity's WebView forward one history entry, and does nothing when there is
 * no later entry.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
	final tabhostItem1Activity activity;

	ForwardClickListener(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (activity.webView.canGoForward()) {
			// Cache mode 1 is LOAD_CACHE_ELSE_NETWORK, so the next page comes from cache when a
			// copy is present.
			activity.webView.getSettings().setCacheMode(1);
			activity.webView.goForward();
		}
	}
}
