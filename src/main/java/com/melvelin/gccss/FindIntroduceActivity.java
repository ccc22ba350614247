/*
 * Shows an item's detail page in a WebView. onCreate reads the name, the detail URL and the
 * download URL from the launching Intent, then loads the detail URL with JavaScript enabled and
 * cache-first loading. On API 17 and above it also exposes a ContextHolder to the page under the
 * name imagelistner. addImageClickListener injects script that sends each image tap to that
 * object's openImage with the image's src. Tapping the title finishes the activity, and tapping
 * the download text opens the app_url extra with an ACTION_VIEW intent.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvelin.gclass.ContextHolder;
import com.melvelin.zhihuiyisheng.R;

public class FindIntroduceActivity extends MyActivity implements
		View.OnClickListener {
	private WebView webView;
	ProgressBar progressBar;
	private TextView titleView;
	private TextView downloadView;
	private Intent intent;

	/**
	 * 为页面中的图片添加点击事件，点击时通过 imagelistner 接口打开图片
	 */
	static void addImageClickListener(WebView view) {
		// The script only finds img elements present when it runs, so images added to the page
		// later get no click handler. Each handler calls window.imagelistner, so it only works
		// where that interface was registered.
		view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title:
			FindIntroduceActivity.this.finish();
			break;
		case R.id.tv_download:
			// The download target comes from the launching Intent's app_url extra, not from the
			// page on screen.
			String url = intent.getStringExtra("app_url");
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setData(Uri.parse(url));
			FindIntroduceActivity.this.startActivity(it);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce_find);
		intent = this.getIntent();
		webView = (WebView) findViewById(R.id.web_introduce);
		titleView = (TextView) findViewById(R.id.tv_title);
		downloadView = (TextView) findViewById(R.id.tv_download);
		progressBar = (ProgressBar) findViewById(R.id.pb_top);
		downloadView.setOnClickListener(this);
		titleView.setOnClickListener(this);
		titleView.setText(intent.getStringExtra("name")); //得到传值传下来的名称
		webView.setWebChromeClient(new com.melvelin.gccss.ChromeClient(this));
		WebSettings webSettings = webView.getSettings();
		// LOAD_CACHE_ELSE_NETWORK uses any cached copy even when it has expired, so a changed
		// detail page can keep showing old content.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setJavaScriptEnabled(true);
		String url = intent.getStringExtra("app_detailurl"); //加载详细的网址
		webView.loadUrl(url);
		// Below API 17 a page's script can reach every public method of the bridge, not only the
		// annotated openImage, and the detail page may be any remote site.
		if (Build.VERSION.SDK_INT >= 17) {
			webView.addJavascriptInterface(new ContextHolder(this),
					"imagelistner");
		}
		webView.setWebViewClient(new PageClient(this));
	}
}
