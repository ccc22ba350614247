/*
 * Loads the sub-class list of the knowledge classify screen. doInBackground fetches the tree for
 * the given parameter map and stores it on the activity. Then onPostExecute, on the UI thread,
 * installs a lockable adapter; on failure it switches to the second tab. The loading dialog is
 * dismissed in both branches.
 */
package com.melvelin.medicinebook;

import android.os.AsyncTask;

import com.melvelin.adapter.LockableListAdapter;

import java.util.HashMap;
import java.util.List;


final class ClassifyListLoadTask extends AsyncTask{

	final KnowledgeClassifyActivity activity;
	ClassifyListLoadTask(KnowledgeClassifyActivity activity) {
		this.activity=activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadClassifyList((HashMap<String, Object>) params[0]);
	}

	private List<String> loadClassifyList(HashMap<String, Object> ... params)
	{
		List<String> result=null;
		// Any exception leaves result null, and onPostExecute treats null as a failed load.
		try {
			activity.subClassNames = activity.fetchTree(params[0]);
			result=activity.subClassNames;
		} catch(Exception e)
		{
		}
		return result;
	}
	@Override
	protected final void onPostExecute(Object result) {
		List<String> classNames=(List<String>)result;
		super.onPostExecute(classNames);
		if(classNames!=null)
		{
			LockableListAdapter	classListAdapter = new LockableListAdapter(activity,
					classNames, true,activity.level, activity.menuId!=null && !activity.app.menuIds.contains(activity.menuId));
			classListAdapter.notifyDataSetChanged();
			activity.classList.setAdapter(classListAdapter);
			activity.loadingDialog.dismiss();
		}else
		{
			activity.tabHost.setCurrentTab(1);
			activity.loadingDialog.dismiss();
		}
	}


}
