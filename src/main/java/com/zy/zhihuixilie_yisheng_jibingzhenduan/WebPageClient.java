package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class WebPageClient extends WebViewClient
{
  String[] segments;
  final tabhostItem1Activity activity;
WebPageClient(tabhostItem1Activity activity) {
	super();
	this.activity = activity;
}

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    // JavaScript is enabled before the javascript: URLs below, which do not run without it.
    paramWebView.getSettings().setJavaScriptEnabled(true);
    // Remove the first child of #d0 when it holds nothing but line breaks
    paramWebView.loadUrl("javascript:$('#d0').children(':first-child :not(br)').length==0 ? $('#d0').children(':first-child').remove() : ''");
    tabhostItem1Activity.addImageClickListener(paramWebView);
    tabhostItem1Activity.updateNavigationButtons(this.activity);
    // loadFailed is a static flag set by onReceivedError and cleared when the next page starts.
    // When set, the body is replaced with the url404 text instead of the content.
    if (!KnowLedgeEleMainActivity.loadFailed)
    {
    	tabhostItem1Activity.saveActiveRecord(this.activity);
      return;
    }
    // The resource text is placed inside a double-quoted script string, so it must not contain
    // unescaped double quotes.
    paramWebView.loadUrl("javascript:document.body.innerHTML=\"" + this.activity.getString(R.string.url404) + "\"");
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    KnowLedgeEleMainActivity.loadFailed = false;
    String str1 = null;
    // URLs containing "Page=" are skipped, and segments keeps its previous value.
    if (!paramString.contains("Page="))
    {
      try
      {
        str1 = URLDecoder.decode(paramString, "UTF-8");
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        localUnsupportedEncodingException.printStackTrace();
      }
      // Split the decoded URL path at "CDSS_COMMON/" up to the ".ashx" handler
      int start = str1.indexOf("CDSS_COMMON/");
      int end = str1.lastIndexOf(".ashx");
      if (start >= 0 && end >= start)
        this.segments = str1.substring(start, end).split("CDSS_COMMON/");
    }
  }

  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // Cleared again when the next page starts.
    KnowLedgeEleMainActivity.loadFailed = true;
  }
}
