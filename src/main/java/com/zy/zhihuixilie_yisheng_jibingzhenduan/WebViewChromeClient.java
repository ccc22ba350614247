/*
 * Mirrors page-load progress into the activity's progress bar, hiding the bar at 100 and showing
 * and updating it for any other value.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity webviewactivity) {
        super();
        activity = webviewactivity;
    }

    public final void onProgressChanged(WebView webview, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // Shows the bar again for a new load after an earlier one hid it. For example,
            // progress 100 followed by 10 makes it visible again at 10.
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(webview, newProgress);
    }
}
