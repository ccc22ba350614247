/*
 * Shows a web page in a WebView with a progress bar. It loads the portal page for type 1 through
 * MyApplication.url and attaches this screen's own chrome and view clients, each built with this
 * activity.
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

public class HealthManagementActivity extends MyActivity implements
		View.OnClickListener {
	ProgressBar progressBar;
	WebView webView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.health);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// JavaScript is on so the page's scripts run, and LOAD_NO_CACHE makes each visit fetch the
		// page again rather than use a cached copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		String url=MyApplication.url("https://www.health-portal.example/cdss_common/BaiBaoXiangOne.html?type=1");
		webView.loadUrl(url);
		webView.setWebChromeClient(new HealthWebChromeClient(this));
		webView.setWebViewClient(new HealthManagementWebViewClient(this));
	
	

	}

	@Override
	public void onClick(View v) {

	}

}
