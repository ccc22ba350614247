/*
 * Loads the knowledge search history in the background into the fragment's entries, then binds
 * those entries to the fragment's list through a new SearchCacheAdapter.
 */
package com.melvelin.knowledgemining;

import android.os.AsyncTask;

import java.util.List;

final class LoadSearchHistoryTask extends AsyncTask {
	final KnowledgeFirFragment fragment;

	LoadSearchHistoryTask(KnowledgeFirFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		fragment.entries = fragment.loadingHelper
				.loadKnowledgeHistory();
		return fragment.entries;
	}

	@Override
	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		if (list != null && list.size() >= 0) {
			// The adapter is built and set here because onPostExecute runs on the UI thread, and
			// views must not be touched from doInBackground.
			fragment.menuHelper = new SearchCacheAdapter(
					fragment.activity, fragment.entries);
			fragment.listView.setAdapter(fragment.menuHelper);
			fragment.menuHelper.notifyDataSetChanged();
		} else {
			ToastUtil.showToast(fragment.activity, "无搜索历史!");
		}
	}
}
