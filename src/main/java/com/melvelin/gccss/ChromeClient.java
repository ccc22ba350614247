package com.melvelin.gccss;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in the top bar, hidden once the page is loaded
 */
final class ChromeClient extends WebChromeClient {
	final FindIntroduceActivity activity;

	ChromeClient(FindIntroduceActivity act) {activity = act;}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		activity.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
		super.onProgressChanged(view, newProgress);
	}
}
