/*
 * Broadcast receiver for SearchActivity. It puts the "name" extra in the search box and hides the
 * tab host, history list and hot-word layout. Then it starts a search chosen by searchType.
 */
package com.melvelin.gccss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A tapped hot word ("recisearch" with "name") fills the search box and searches it
 */
final class SearchReceiver extends BroadcastReceiver {
	final SearchActivity activity;

	SearchReceiver(SearchActivity act) {activity = act;}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String name = intent.getStringExtra("name");
		activity.searchEdit.setText(name);
		activity.tabHost.setVisibility(View.GONE);
		activity.historyList.setVisibility(View.GONE);
		activity.hotLayout.setVisibility(View.GONE);
		// Search type "2" runs a tool search; any other value searches the knowledge pages.
		if (activity.searchType.equals("2")) {
			activity.searchTools(name);
		} else {
			activity.searchKnowledge(name);
		}
	}
}
