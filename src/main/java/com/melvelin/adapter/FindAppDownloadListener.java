/*
 * Click handler bound to one app row's address: a tap builds a VIEW intent for that URI and starts
 * it from the adapter's context, letting the system choose the handler.
 */
package com.melvelin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 下载：用浏览器打开应用的下载地址
 */
final class FindAppDownloadListener implements View.OnClickListener {
	final FindAppAdapter adapter;
	private final String url;

	FindAppDownloadListener(FindAppAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		adapter.context.startActivity(intent);
	}
}
