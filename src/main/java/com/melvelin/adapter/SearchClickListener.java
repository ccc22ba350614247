/*
 * On a tap, sends a broadcast through the adapter's context with action
 * SearchActivity.searchAction and the captured button text under the "name" extra.
 */
package com.melvelin.adapter;

import android.content.Intent;
import android.view.View;

import com.melvelin.gccss.SearchActivity;

final class SearchClickListener implements View.OnClickListener {
	private final String name;
	final SearchButtonAdapter adapter;

	SearchClickListener(SearchButtonAdapter adapter, String name1) {
		this.adapter = adapter;
		this.name = name1;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction(SearchActivity.searchAction);
		intent.putExtra("name", this.name);
		this.adapter.context.sendBroadcast(intent);
	}
}
