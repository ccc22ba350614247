/*
 * Runs the keyword step in the background, then opens the detail view when the fragment has
 * selected items, or the clinical guide otherwise.
 */
package com.melvelin.knowledgemining;

import android.os.AsyncTask;

import java.util.List;

final class LoadMiningResultTask extends AsyncTask {
	final KnowledgeFirFragment fragment;

	LoadMiningResultTask(KnowledgeFirFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Saves the keyword to history. The result is what selectedItems holds.
		KnowledgeFirFragment.startKeywordTask(fragment, fragment.keyword);
		return fragment.selectedItems;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		// A null selection and an empty selection both lead to the clinical guide. The loading
		// dialog is then dismissed on both paths, so it must be set.
		if (list != null && list.size() > 0) {
			fragment.openDetail();
		} else {
			KnowledgeFirFragment.openClinicalGuide(fragment);
		}
		fragment.loadingDialog.dismiss();
	}
}
