package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * tidies each finished page and puts the url404 text in a page whose own load failed (the flag is
 * cleared when each page starts)
 */
final class PageLoadWebViewClient extends WebViewClient {
	String[] pageSegments;
	final tabhostItem1Activity activity;

	PageLoadWebViewClient(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		super.onPageFinished(paramWebView, paramString);
		paramWebView.getSettings().setJavaScriptEnabled(true);
		// drop the first child of #d0 when it holds nothing but line breaks
		paramWebView
				.loadUrl("javascript:$('#d0').children(':first-child :not(br)').length==0 ? $('#d0').children(':first-child').remove() : ''");
		tabhostItem1Activity.addImageClickListener(paramWebView);
		tabhostItem1Activity.updateNavigationButtons(this.activity);
		// loadFailed is static; it is set in onReceivedError and cleared when the next page
		// starts, so only a page whose load failed shows the url404 text
		if (!KnowLedgeEleMainActivity.loadFailed) {
			tabhostItem1Activity.saveBrowseHistory(this.activity);
			return;
		}
		paramWebView
				.loadUrl("javascript:document.body.innerHTML=\""
						+ this.activity.getString(R.string.url404) + "\"");
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		super.onPageStarted(paramWebView, paramString, paramBitmap);
		KnowLedgeEleMainActivity.loadFailed = false;
		String str = null;
		// URLs with "Page=" keep the previous pageSegments; e.g.
		// ".../CDSS_COMMON/a/CDSS_COMMON/b.ashx" gives "CDSS_COMMON/a/CDSS_COMMON/b", split into
		// "", "a/", "b"
		if (!paramString.contains("Page=")) {
			try {
				str = URLDecoder.decode(paramString, "UTF-8");
			} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
				localUnsupportedEncodingException.printStackTrace();
			}
			int start = str.indexOf("CDSS_COMMON/");
			int end = str.lastIndexOf(".ashx");
			if (start >= 0 && end >= start) {
				this.pageSegments = str.substring(start, end).split("CDSS_COMMON/");
			}
		}
	}

	@Override
	public final void onReceivedError(WebView paramWebView,
			int paramInt, String paramString1, String paramString2) {
		// only records the failure; onPageFinished reads the flag
		KnowLedgeEleMainActivity.loadFailed = true;
	}
}
