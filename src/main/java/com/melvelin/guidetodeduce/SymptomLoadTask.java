/*
 * Loads the symptoms for one category key into TuiDaoFirFragment and redraws its grid.
 * doInBackground stores the repository result in fragment.allItems. onPostExecute empties
 * currentItems, refills it with at most the first 20 symptoms, wraps them in a new SymptomAdapter,
 * resets startIndex and renderedCount, then calls renderGrid and renderClassify.
 */
package com.melvelin.guidetodeduce;

import android.os.AsyncTask;

import com.melvelin.adapter.SymptomAdapter;
import com.melvelin.knowledgemining.ToastUtil;

import java.util.List;

final class SymptomLoadTask extends AsyncTask<Object, Object, Object> {
	final TuiDaoFirFragment fragment;
	
	SymptomLoadTask(TuiDaoFirFragment this1,String ct){
		fragment=this1;
		keyCode=ct;
	}
	private final String keyCode;
	
	@Override
	protected final Object doInBackground(Object... parentName) {
		
		fragment.allItems =  fragment.dataStore.randomSymptomsByClass(keyCode);
		return fragment.allItems;
	}
	@Override
	protected final void onPostExecute(Object result) {
		
		List<SymptomItem> tTI=(List<SymptomItem>)result;
		super.onPostExecute(tTI);
		System.out.println("result=="+tTI);
		fragment.currentItems.clear();
		// Notifying the old adapter after the clear empties the grid even when the new result
		// turns out empty.
		if(fragment.adapter!=null){
			fragment.adapter.notifyDataSetChanged();//根据数据更新UI
		}
		
		if (tTI!=null && tTI.size()>0) {
			// Caps the copy at 20: 35 symptoms give 20 items, while 7 give all 7.
			if (tTI.size()>19) {
				for (int i=0; i<20; i++) {
					fragment.currentItems.add(tTI.get(i));
				}
			}else {
				for (int i=0; i<tTI.size(); i++) {
					fragment.currentItems.add(tTI.get(i));
				}
			}
			fragment.adapter = new SymptomAdapter(fragment.context, fragment.currentItems); // 获取adapter
			
			fragment.startIndex=0;
			fragment.renderedCount = 0; 
			fragment.renderGrid();
			
			fragment.renderClassify();
		} else {
			ToastUtil.showToast(fragment.context, "不存在症状，请选择其他分类!");
		}
		// Runs on both branches, so the loading dialog closes whether or not symptoms were found.
		fragment.loadingDialog.dismiss();
		
	}
}
