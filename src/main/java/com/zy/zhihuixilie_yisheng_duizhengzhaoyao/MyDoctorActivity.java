/*
 * Uses the same WebView setup as the other portal screens, loading type 3 of the page through
 * MyApplication.url and attaching a chrome client and a view client built with this activity.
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

public class MyDoctorActivity extends MyActivity implements View.OnClickListener {
	WebView webView;
    ProgressBar progressBar;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.health);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// With no caching, every open fetches the page again, and JavaScript stays enabled so the
		// page's scripts run.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		String url=MyApplication.url("https://www.health-portal.example/cdss_common/BaiBaoXiangOne.html?type=3");
		webView.loadUrl(url);
		webView.setWebChromeClient(new MyDoctorChromeClient(this));
		webView.setWebViewClient(new MyDoctorWebViewClient(this));
	

	}

	@Override
	public void onClick(View v) {

	}
}
