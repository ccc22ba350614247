package com.melvelin.gccss;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the page has loaded, makes its images open in the image viewer
 */
final class PageClient extends WebViewClient {
	final FindIntroduceActivity activity;

	PageClient(FindIntroduceActivity act) {activity = act;}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		FindIntroduceActivity.addImageClickListener(view);
	}
}
