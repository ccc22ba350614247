/*
 * Fetches items for the activity's ICD code through the "GetICDSecondInfo" SOAP call into
 * activity.includeItems and shows them in includeListView. The background step fills that shared
 * list and returns null. onPostExecute runs on the UI thread afterwards and builds the adapter
 * from it with KnowledgeAdapter's two-argument constructor.
 */
package com.tools.icd;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

final class ICDSecondInfoTask extends AsyncTask<Object, Object, Object> {

	final ICDSecondActivity activity;
	
	ICDSecondInfoTask(ICDSecondActivity icdSecondActivity) {
		this.activity = icdSecondActivity;
	}
	
	
	@Override
	protected final Object doInBackground(Object... params) {

		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("code", activity.icdCode);
		
		Object result = SoapClient.callSoap("GetICDSecondInfo", hashMap,
				activity, activity.app.getIosServiceUrl());
		ICDSecondActivity.parseItems(result, activity.includeItems);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {

		List<ICDItem> data = (List<ICDItem>) result;
		
		super.onPostExecute(data);

		KnowledgeAdapter adapter = new KnowledgeAdapter(this.activity,
				this.activity.includeItems);
		this.activity.includeListView.setAdapter(adapter);
		
		// A null or empty list also hands the list view to AppUtils.setAdapter, after the item
		// adapter was set.
		if (null == this.activity.includeItems || this.activity.includeItems.size() <= 0)
			AppUtils.setAdapter(this.activity, this.activity.includeListView);

		this.activity.loadingDialog.dismiss();

		this.activity.includeListView.onRefreshComplete();
	}
}
