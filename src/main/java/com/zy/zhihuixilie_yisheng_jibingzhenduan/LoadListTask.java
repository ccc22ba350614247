/*
 * Loads the category groups off the UI thread, choosing the loader by app.serverUrl. When loading
 * completes, it dismisses the loading dialog and sets a new ExpandableGroupAdapter on expandList,
 * keeping that adapter in activity.listener, where GroupClickListener uses it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;

import java.util.List;

final class LoadListTask extends AsyncTask
{
	final Demo activity;

	LoadListTask(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		if (activity.app.serverUrl.equals("57"))
		{
			activity.classifyList = activity.tphyHelper.loadZhjlParts();
		}
		else
		{
			activity.classifyList = activity.tphyHelper.loadTuidaoParts();
		}
		return activity.classifyList;
	}

	protected void onPostExecute(Object result)
	{
		super.onPostExecute((List) result);
		activity.loadingDialog.dismiss();
		activity.listener = new ExpandableGroupAdapter(activity.context, activity.classifyList);
		activity.expandList.setAdapter(activity.listener);
	}
}
