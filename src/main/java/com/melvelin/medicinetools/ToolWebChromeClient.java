/*
 * Writes into the progressBar field of the ToolDetailActivity it was built with, so that field
 * must be set before any page loads.
 */
package com.melvelin.medicinetools;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in the top progress bar and hides it at 100.
 */
final class ToolWebChromeClient extends WebChromeClient {
	final ToolDetailActivity activity;
	ToolWebChromeClient(ToolDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if(newProgress==100)
		{
			activity.progressBar.setVisibility(View.GONE);
		}else
		{
			// Shows the bar again when a later load starts after an earlier one reached 100 and
			// hid it; for example 100 and then 10 makes it visible at 10.
			if(activity.progressBar.getVisibility()==View.GONE)
			{
				activity.progressBar.setVisibility(View.VISIBLE);
			}
			activity.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
