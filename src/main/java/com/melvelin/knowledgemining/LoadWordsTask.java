/*
 * Loads the hot-word list in the background, keeps at most the first 20 entries in the fragment's
 * page items, and rebuilds the keyword grid from them.
 */
package com.melvelin.knowledgemining;

import android.os.AsyncTask;

import com.melvelin.adapter.StringListAdapter2;

import java.util.List;

final class LoadWordsTask extends AsyncTask {
	final KnowledgeFirFragment fragment;

	LoadWordsTask(KnowledgeFirFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		fragment.historyItems = fragment.loadingHelper
				.loadHotwordList();
		return fragment.historyItems;
	}

	@Override
	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		
		System.out.println("result=="+list);
		
		// Clearing first and notifying any existing adapter means a null or empty result leaves
		// the grid empty rather than stale.
		fragment.pageItems.clear();
		
		if(fragment.gridAdapter!=null){
			fragment.gridAdapter.notifyDataSetChanged();
		}
		
		if (list != null && list.size() > 0) {
			// At most 20 entries are copied: a list of 35 keeps its first 20, and a list of 7
			// keeps all 7. Each entry must be a String.
			if(list.size() > 19){
				for (int i = 0; i < 20; i++) {
					fragment.pageItems.add((String) list.get(i));
				}
			}else{
				for (int i = 0; i < list.size(); i++) {
					fragment.pageItems.add((String) list.get(i));
				}
			}
			fragment.gridAdapter=new StringListAdapter2(fragment.activity, fragment.pageItems);
			fragment.startIndex=0;
			fragment.pageOffset=0;
			fragment.fillKeywordGrid(); //检索完毕，加载检索数据
		} 
		// The dialog is dismissed on every path, so loadingDialog must be set before this task
		// runs.
		fragment.loadingDialog.dismiss();
	}
}
