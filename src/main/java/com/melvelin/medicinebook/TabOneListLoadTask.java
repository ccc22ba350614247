/*
 * Loads the page list of the knowledge classify screen. The worker thread fetches page titles into
 * activity.pageTitles. The UI thread then builds an adapter with both lock flags false, or moves
 * to the first tab if loading threw. The loading dialog closes in both branches.
 */
package com.melvelin.medicinebook;

import android.os.AsyncTask;

import com.melvelin.adapter.LockableListAdapter;

import java.util.HashMap;
import java.util.List;


final class TabOneListLoadTask extends AsyncTask {

	final KnowledgeClassifyActivity activity;
	TabOneListLoadTask(KnowledgeClassifyActivity activity) {
		this.activity=activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadTabOneList((HashMap<String, Object>) params[0]);
	}

	private List<String> loadTabOneList(HashMap<String, Object> ... params)
	{
		List<String> result=null;
		// A thrown exception leaves result null, which selects the tab-switch branch below.
		try {
			activity.pageTitles = activity.fetchPages(params[0]);
			result=activity.pageTitles;
		} catch(Exception e)
		{
		}
		return result;
	}
	@Override
	protected final void onPostExecute(Object result) {
		List<String> pageTitles = (List<String>) result;
		super.onPostExecute(pageTitles);
		if (pageTitles != null) {
			LockableListAdapter pageAdapter = new LockableListAdapter(activity,
					pageTitles, false,activity.level,false);
			pageAdapter.notifyDataSetChanged();
			activity.pageList.setAdapter(pageAdapter);
			activity.loadingDialog.dismiss();
		}else
		{
			activity.tabHost.setCurrentTab(0);
			activity.loadingDialog.dismiss();
		}
	}


}
