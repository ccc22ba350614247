/*
 * Fetches items for the activity's ICD code through the "GetICDThreeNo" SOAP call into
 * activity.excludeItems and shows them in excludeListView. The background step fills that shared
 * list itself and returns null. onPostExecute, which AsyncTask runs on the UI thread after it,
 * builds the adapter from the list.
 */
package com.tools.icd;

import android.os.AsyncTask;

import com.melvelin.adapter.KnowledgeAdapter;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.ICDItem;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.List;

final class ICDFourthLoadTask2 extends AsyncTask<Object, Object, Object> {

	final ICDFourthActivity activity;
	
	ICDFourthLoadTask2(ICDFourthActivity icdFourthActivity) {
		this.activity = icdFourthActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("code", this.activity.icdCode);

		Object result = SoapClient.callSoap("GetICDThreeNo", hashMap,
				this.activity, this.activity.app.getIosServiceUrl());
		ICDFourthActivity.parseItems(result, this.activity.excludeItems);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {

		List<ICDItem> data = (List<ICDItem>) result;
		
		super.onPostExecute(data);

		KnowledgeAdapter adapter = new KnowledgeAdapter(this.activity,
				this.activity.excludeItems, (byte) 0);
		this.activity.excludeListView.setAdapter(adapter);

		// A null or empty list also hands the list view to AppUtils.setAdapter, after the item
		// adapter was set.
		if (null == this.activity.excludeItems || this.activity.excludeItems.size() <= 0)
			AppUtils.setAdapter(this.activity, this.activity.excludeListView);

		this.activity.loadingDialog.dismiss();

		this.activity.excludeListView.onRefreshComplete();
	}
}
