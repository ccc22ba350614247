/*
 * Web client for the first fragment's WebView. onPageStarted clears the shared load-failure flag
 * and, for article URLs, stores the URL's path segments. onReceivedError sets the flag.
 * onPageFinished rewires the finished page and updates the back and forward button images from the
 * WebView history. It then either records a visit row or, after a failure, replaces the body with
 * an error text.
 */
package com.melvelin.knowledgeelement;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvelin.gclass.DateUtil;
import com.melvelin.zhihuiyisheng.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class ArticleWebViewClient extends WebViewClient {

	public final void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);
		webview.getSettings().setJavaScriptEnabled(true);
		// Relies on onPageStarted having stored pathSegments before the page finishes.
		String path[] = pathSegments[pathSegments.length - 1].split("-");
		// 隐藏空<p></p>标签
		webview.loadUrl("javascript:$('#d0').children(':first-child :not(br)').length==0 ? $('#d0').children(':first-child').remove() : ''");
		// Gives every img element a click handler that passes its src to the object exposed to
		// JavaScript as imagelistner.
		String imageClickJs = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()";
		webview.loadUrl(imageClickJs);
		if (fragment.webView.canGoBack())
			fragment.prevButton.setBackgroundResource(R.drawable.shangyiji_ok);
		else
			fragment.prevButton.setBackgroundResource(R.drawable.shangyiji_no);
		if (fragment.webView.canGoForward())
			fragment.nextButton.setBackgroundResource(R.drawable.xiayiji_ok);
		else
			fragment.nextButton.setBackgroundResource(R.drawable.xiayiji_no);
		if (!KnowLedgeEleMainActivity.loadFailed){
			// Deleting before inserting leaves one type-1 visit row per title, with its date
			// refreshed on each load that did not fail.
			fragment.database.delete("konwlege_active", "title=? and type=\"1\"", new String[] { fragment.knowledgeTitle });
			ContentValues activeValues = new ContentValues();
			activeValues.put("title", fragment.knowledgeTitle);
			activeValues.put("active_date", DateUtil.getCurrentDate());
			activeValues.put("type", "1");
			fragment.database.insert("konwlege_active", null, activeValues);
		} else {
			// Builds document.body.innerHTML="..." around the url404 string, then runs it through
			// a javascript: URL.
			String html = (new StringBuilder("document.body.innerHTML=\"")).append(fragment.getString(R.string.url404)).append("\"").toString();
			webview.loadUrl((new StringBuilder("javascript:")).append(html).toString());
		}
	}

	public final void onPageStarted(WebView webview, String url, Bitmap favicon) {
		super.onPageStarted(webview, url, favicon);
		KnowLedgeEleMainActivity.loadFailed = false;
		// Only article URLs, which lack "Page=", update pathSegments; anchor loads keep the
		// previous article's segments. A decoded URL without "CDSS_COMMON/" and ".ashx" also keeps
		// them.
		if (!url.contains("Page=")) {
			String decodedUrl = null;
			try {
				decodedUrl = URLDecoder.decode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Example: a decoded URL ending in CDSS_COMMON/A-B.ashx gives the substring
			// CDSS_COMMON/A-B. That splits into an empty first element and A-B, and onPageFinished
			// then splits the last element into A and B.
			int start = decodedUrl.indexOf("CDSS_COMMON/");
			int end = decodedUrl.lastIndexOf(".ashx");
			if (start >= 0 && end >= start) {
				String segments[] = decodedUrl.substring(start, end).split("CDSS_COMMON/");
				pathSegments = segments;
			}
		}
	}

	public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
		// Cleared again when the next page starts.
		KnowLedgeEleMainActivity.loadFailed = true;
	}

	String pathSegments[];
	final KnowledgeEleFirFragment fragment;

	ArticleWebViewClient(KnowledgeEleFirFragment knowledgeelefirfragment) {
		fragment = knowledgeelefirfragment;
	}
}
