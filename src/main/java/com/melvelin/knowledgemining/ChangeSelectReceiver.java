/*
 * Receives two broadcasts for the fragment: a change-select one that replaces its full item list,
 * and a remove one that records a search key and, when flagged, runs a search.
 */
package com.melvelin.knowledgemining;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ChangeSelectReceiver extends BroadcastReceiver {
	final KnowledgeFirFragment fragment;

	ChangeSelectReceiver(KnowledgeFirFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(fragment.changeSelectAction)) {
			fragment.allItems = (List) intent.getSerializableExtra("msg");

		} else if (action.equals(fragment.removeAction)) {
			fragment.searchKey = (String) intent.getSerializableExtra("zztz");
			// 查询数据
			if (intent
					.getBooleanExtra("status", false)) {
				fragment.keyword = fragment.searchKey;
				fragment.selectedItems = KnowledgeFirFragment
						.filterSelected(fragment.allItems);
				fragment.search();
			}
		}
	}

}
