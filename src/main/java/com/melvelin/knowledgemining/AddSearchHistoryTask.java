/*
 * Saves a keyword to the fragment's search history off the UI thread, then reloads the hot words
 * on success or shows a failure toast.
 */
package com.melvelin.knowledgemining;

import android.os.AsyncTask;

final class AddSearchHistoryTask extends AsyncTask {
	final KnowledgeFirFragment fragment;
	private final String keyword;

	AddSearchHistoryTask(KnowledgeFirFragment fragment, String keyword) {
		super();
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fragment.loadingHelper
				.saveOrUpdateHistory(keyword);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result must be a non-null Boolean, because the if below unboxes it.
		Boolean status=(Boolean) result;
		super.onPostExecute(status);
		if (status) {
			fragment.loadHotWords();
		} else {
			ToastUtil.showToast(fragment.activity, "新增搜索历史失败!");
		}
	}
}
