/*
 * Loads the category list for TuiDaoRightFragment in the background into fragment.categories. It
 * then builds a RangeAdapter over that list and binds it to the fragment's list view.
 */
package com.melvelin.guidetodeduce;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

 final class RangeLoadTask extends AsyncTask<Integer, Integer, List<CategoryItem>> {
	final TuiDaoRightFragment fragment;
	RangeLoadTask(TuiDaoRightFragment this1){
		fragment=this1;
	}
	
	@Override
	protected final List<CategoryItem> doInBackground(Integer... arg0) {
		fragment.categories = fragment.dataStore.loadClasses();
		return fragment.categories;
	}
	@Override
	protected final void onPostExecute(List<CategoryItem> result) {
		
		super.onPostExecute(result);
		// A null result shows the failure toast; any non-null list, including an empty one, is
		// bound.
		if (result != null && result.size() >= 0 ) {
			fragment.adapter = new RangeAdapter(fragment.context, fragment.categories);
			fragment.listView.setAdapter(fragment.adapter);
			fragment.adapter.notifyDataSetChanged();// 数据更新了
		}else {
			Toast.makeText(fragment.context, "获取推导范围数据失败!", Toast.LENGTH_SHORT).show();
		}
	}
}
