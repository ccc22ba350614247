/*
 * Click listener that closes the WebViewActivity it was built with by calling finish on it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity webviewactivity) {
        activity = webviewactivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
