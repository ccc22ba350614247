/*
 * Tracks WebView loading for the tool detail screen. A page start clears the activity's loadFailed
 * flag, and an error sets it. At page finish, a successful load is recorded as the tool's latest
 * use. A failed load has its body replaced with the url404 string resource.
 */
package com.melvelin.medicinetools;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvelin.gclass.DateUtil;
import com.melvelin.zhihuiyisheng.R;

final class ToolWebViewClient extends WebViewClient {
	final ToolDetailActivity activity;
	ToolWebViewClient(ToolDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// JavaScript is switched on here, before the javascript: URL below is loaded.
		view.getSettings().setJavaScriptEnabled(true);
		if(!activity.loadFailed)
		{
			// 记录最近访问的工具
			activity.database.delete("konwlege_active", "title=? and type=\"2\"", new String[]{activity.toolItem.getTitle()});
			ContentValues values=new ContentValues();
			values.put("title", activity.toolItem.getTitle());
			values.put("active_date", DateUtil.getCurrentDate());
			values.put("type", "2");
			values.put("tool_address", activity.toolItem.getContent());
			activity.database.insert("konwlege_active", null, values);
		}else
		{
			// The resource text is placed inside double quotes in a script, so it must not contain
			// an unescaped double quote.
			view.loadUrl("javascript:document.body.innerHTML=\""+ activity.getString(R.string.url404) +"\"");
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.loadFailed = false;
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Cleared again when the next page starts.
		activity.loadFailed=true;
	}
}
