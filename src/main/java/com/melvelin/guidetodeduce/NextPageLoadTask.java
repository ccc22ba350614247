/*
 * Loads the next page of deduction results for TuiDaoTwoFragment and appends it to the list
 * already on screen. doInBackground adds the page named by page_no into fragment.newItems, which
 * onLoadMore clears beforehand. onPostExecute copies those items into fragment.resultItems, the
 * list the adapter from FirstPageLoadTask already holds, so notifying that adapter is enough to
 * show them.
 */
package com.melvelin.guidetodeduce;

import android.os.AsyncTask;

import com.melvelin.knowledgemining.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 获取推导结果下一页
 */
final class NextPageLoadTask extends AsyncTask<HashMap<String, String>, Integer, List<ResultItem>> {
	final TuiDaoTwoFragment fragment;
	NextPageLoadTask(TuiDaoTwoFragment this1){
		fragment=this1;
	}
	
	@Override
	protected List<ResultItem> doInBackground(HashMap<String, String>... params) {
		
		if (fragment.cat==null) { //全部问题
				fragment.newItems.addAll(fragment.repository.searchPagesByClass(null, fragment.zztzs,fragment.page_no, fragment.page_size));
		}else {
				fragment.newItems.addAll(fragment.repository.searchPagesByClass(new String[]{fragment.cat.key}, fragment.zztzs,fragment.page_no, fragment.page_size));
		}
		return fragment.newItems;
	}
	
	@Override
	protected void onPostExecute(List<ResultItem> result) {
		
		super.onPostExecute(result);
		// An empty page leaves page_no unchanged, so the next pull asks for the same page again.
		if (fragment.newItems != null && fragment.newItems.size()>0) {
			fragment.page_no ++;
			fragment.resultItems.addAll(fragment.newItems);
			fragment.adapter.notifyDataSetChanged(); // 更新视图
		}else {
			ToastUtil.showToast(fragment, "已经到最后一条啦！！");
		}
		
		fragment.resultList.stopRefresh(); // 停止下拉刷新
		fragment.resultList.stopLoadMore(); // 停止上提加载更多
		fragment.resultList.setRefreshTime("刚刚");
		// Closes the dialog created in onLoadMore.
		fragment.progressDialog.dismiss();
	}
}
