/*
 * Asks for the included entries of activity.icdCode with the "GetICDFourInfo" SOAP call in the
 * background and appends them to activity.includeItems. It then binds that list on the main thread
 * and dismisses the loading dialog.
 */
package com.tools.icd;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

// 异步调用WebService获取ICD包括列表
final class ICDFourthLoadTask extends AsyncTask {
	final ICDFourthActivity activity;

	ICDFourthLoadTask(ICDFourthActivity iCDFourthActivity) {
		super();
		activity = iCDFourthActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		HashMap<String, Object> dataHashMap = new HashMap<String, Object>();
		dataHashMap.put("code", activity.icdCode);

		Object obSoap = SoapClient.callSoap(
				"GetICDFourInfo", dataHashMap, activity, activity.app.getIosServiceUrl());

		ICDFourthActivity.parseItems(obSoap, activity.includeItems);
		// Returns null because the rows already sit in activity.includeItems, and onPostExecute
		// binds that list instead of its result.
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		List<ICDItem> items1 = (List<ICDItem>) result;

		super.onPostExecute(items1);
		KnowledgeAdapter adapter = new KnowledgeAdapter(activity,
				activity.includeItems, (byte) 0);
		activity.includeListView.setAdapter(adapter);

		// With no rows, the AppUtils placeholder adapter replaces the one just set.
		if (activity.includeItems == null || activity.includeItems.size() <= 0) {
			AppUtils.setAdapter(activity, activity.includeListView);
		}

		activity.loadingDialog.dismiss();
		activity.includeListView.onRefreshComplete();
	}
}
