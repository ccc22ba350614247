/*
 * Shows the e-book introduction: the intro HTML from a string resource fills a WebView, and the
 * "go read" text starts reading through BookReadClickListener.
 */
package com.melvelin.medicinebook;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

// 电子书介绍页面
public class AppBookInfo extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appbookinfo);
		
		TextView text = (TextView) findViewById(R.id.tv_gotoread);
		text.setOnClickListener(new BookReadClickListener(this));
		
		WebView web = (WebView) findViewById(R.id.web_bookinfo);
		// Empty base and history URLs; the page content is entirely the appbookinfo string
		// resource.
		web.loadDataWithBaseURL("", getString(R.string.appbookinfo), "text/html", "utf-8", "");
		
	}

}
