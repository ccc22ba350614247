/*
 * Drives the first fragment's progress bar from WebView load progress. At 100 it hides the bar;
 * any lower value shows the bar again if it was hidden and sets that value.
 */
package com.melvelin.knowledgeelement;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

final class ProgressWebChromeClient extends WebChromeClient {

	public final void onProgressChanged(WebView webview, int i) {
		// 更新ProgressBar的进度
		if (i == 100)
			fragment.progressBar.setVisibility(View.GONE); // 加载完网页进度条消失
		else {
			if (fragment.progressBar.getVisibility() == View.GONE)
				fragment.progressBar.setVisibility(View.VISIBLE);
			fragment.progressBar.setProgress(i); // 设置进度值
		}
		super.onProgressChanged(webview, i);
	}

	final KnowledgeEleFirFragment fragment;

	ProgressWebChromeClient(KnowledgeEleFirFragment knowledgeelefirfragment) {
		fragment = knowledgeelefirfragment;
	}
}
