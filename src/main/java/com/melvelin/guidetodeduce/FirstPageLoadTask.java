/*
 * Loads the first page of deduction results for TuiDaoTwoFragment off the UI thread and binds it.
 * doInBackground queries repository with the category key (or null when no category is set), the
 * symptom list, page_no and page_size, and stores the list in fragment.resultItems. onPostExecute
 * then builds a ResultAdapter over that same list and advances page_no, so NextPageLoadTask asks
 * for the following page.
 */
package com.melvelin.guidetodeduce;

import android.os.AsyncTask;

import com.melvelin.knowledgemining.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 获取推导结果第一页
 */
final class FirstPageLoadTask extends AsyncTask<HashMap<String, String>, Integer, List<ResultItem>> {
	final TuiDaoTwoFragment fragment;
	
	FirstPageLoadTask(TuiDaoTwoFragment this1){
		fragment=this1;
	}
	
	@Override
	protected List<ResultItem> doInBackground(HashMap<String, String>... arg0) {

		if (fragment.cat==null) { //全部问题
				fragment.resultItems = fragment.repository.searchPagesByClass(null, fragment.zztzs,  fragment.page_no, fragment.page_size);
		}else {
				fragment.resultItems = fragment.repository.searchPagesByClass(new String[]{fragment.cat.key}, fragment.zztzs,  fragment.page_no,fragment.page_size);
		}
		return fragment.resultItems;
	}
	
	@Override
	protected void onPostExecute(List<ResultItem> result) {
		super.onPostExecute(result);
		
		if (fragment.resultItems != null && fragment.resultItems.size()>0) {
			// Advanced only on a non-empty page: starting at 1, a successful load leaves 2 for the
			// next request.
			fragment.page_no ++;
			fragment.adapter = new ResultAdapter( fragment, fragment.resultItems);
			fragment.resultList.setAdapter(fragment.adapter);
			fragment.adapter.notifyDataSetChanged();
		}else {
			ToastUtil.showToast(fragment, "推导结果为空！删除几个症状在试！");
		}
		// Dismissed on both branches, which closes the dialog shown in onCreate.
		fragment.progressDialog.dismiss();
	}
}
