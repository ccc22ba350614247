/*
 * Click handler that reloads the current page of the fragment's WebView, using whatever cache mode
 * the WebView currently has.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	ReloadClickListener(KnowledgeEleFirFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View paramView) {
		fragment.webView.reload();
	}
}
