/*
 * Shows a single WebView loading HeadPage.htm over plain HTTP from the host that
 * MyApplication.host returns for a fixed address, with no settings or clients changed, so WebView
 * defaults apply.
 */
package com.melvelin.gccss;

import com.melvelin.gclass.MyApplication;
import android.os.Bundle;
import android.webkit.WebView;

import com.melvelin.zhihuiyisheng.R;

public class FirstActivity extends MyActivity  {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		WebView wb = (WebView) findViewById(R.id.first);
		wb.loadUrl("http://" + MyApplication.host("203.0.113.10") + "/CDSS_COMMON/HeadPage.htm");

	}
}
