/*
 * Steps the first fragment's WebView back one page when its history allows it; otherwise the click
 * does nothing.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

final class WebGoBackListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		if (fragment.webView.canGoBack()) {
			// Mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK.
			fragment.webView.getSettings().setCacheMode(1);
			fragment.webView.goBack();
		}
	}

	final KnowledgeEleFirFragment fragment;

	WebGoBackListener(KnowledgeEleFirFragment knowledgeelefirfragment) {
		fragment = knowledgeelefirfragment;
	}
}
