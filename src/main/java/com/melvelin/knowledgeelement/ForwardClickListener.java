/*
 * Moves the fragment's WebView one page forward when its history allows, first switching the cache
 * mode so the already visited page is served from cache and the network is used only when no
 * cached copy exists.
 */
package com.melvelin.knowledgeelement;

import android.view.View;
import android.webkit.WebSettings;

final class ForwardClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	ForwardClickListener(KnowledgeEleFirFragment doc) {
		this.fragment = doc;
	}

	@Override
	public final void onClick(View v) {
		if (this.fragment.webView.canGoForward()) {
			// 优先使用缓存
			fragment.webView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ELSE_NETWORK);
			this.fragment.webView.goForward();
		}
	}
}
