/*
 * Runs the background half of ListLoader.loadList. doInBackground calls ListLoader.fetchList with
 * the parameter map given to execute plus the stored method name, context and service url.
 * onPostExecute hands the list to the static ListLoader.listener when one is set.
 */
package com.melvelin.gclass;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;

final class ListLoadTask extends AsyncTask {
	private final String methodName;
	private final Context context;
	private final String url;
	private final ListView listView;

	ListLoadTask(String method_name, Context context, String url,
			ListView paramListView) {
		this.methodName = method_name;
		this.context = context;
		this.url = url;
		this.listView = paramListView;
	}

	@Override
	protected final Object doInBackground(Object... paramArrayOfObject) {
		// Only the first element is used. The runtime array must be a HashMap[], as loadList
		// passes, because a plain Object[] would fail this cast.
		return ListLoader.fetchList(((HashMap[]) paramArrayOfObject)[0],
				this.methodName, this.context, this.url);
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		List localList = (List) paramObject;
		super.onPostExecute(localList);
		// A null listener drops the result. Since the listener is static, the one set last
		// receives the results of every task.
		if (ListLoader.listener != null)
			ListLoader.listener.onResult(localList);
	}
}
