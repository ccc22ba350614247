/*
 * Uses the same WebView setup as the health management screen, but for type 2 of the portal page,
 * with its own pair of chrome and view clients built around this activity.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

public class HealthPlatformActivity extends MyActivity implements
		View.OnClickListener {
	WebView webView;
	ProgressBar progressBar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.health);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// No-cache mode refetches the page on every open, and JavaScript is enabled so the page's
		// scripts can run.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		String url=MyApplication.url("https://www.health-portal.example/cdss_common/BaiBaoXiangOne.html?type=2");
		webView.loadUrl(url);
		webView.setWebChromeClient(new HealthPlatformChromeClient(this));
		webView.setWebViewClient(new HealthPlatformWebViewClient(this));

	}

	@Override
	public void onClick(View v) {

	}


}
