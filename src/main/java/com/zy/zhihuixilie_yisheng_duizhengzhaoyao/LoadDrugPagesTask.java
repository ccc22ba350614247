/*
 * Handles a tapped drug-list title by calling the SOAP method getDrugPagesBySampleName for that
 * title. When pages come back it opens YaoPinFenLeiActivity with them; when the list is empty it
 * opens WebViewActivity for the title. The position indexes activity.titles both for the query and
 * for the extras. Results are appended to the activity's pageResults, which the caller clears
 * before execute.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.AsyncTask;

import com.melvelin.gclass.SoapClient;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.WebViewActivity;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.YaoPinFenLeiActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.ksoap2.serialization.SoapObject;

final class LoadDrugPagesTask extends AsyncTask<HashMap, Integer, List<String>> {
	final SearchItemClickListener parent;
	private final int position;

	LoadDrugPagesTask(SearchItemClickListener paramSearchItemClickListener,
			int paramInt) {
		this.parent = paramSearchItemClickListener;
		this.position = paramInt;
	}

	/**
	 * Appends each string of the JSON array held in the response's first property to pageResults
	 * and returns that list. It returns null when the call yields nothing, the text is exactly
	 * "[]", or parsing throws.
	 */
	private List<String> loadDrugPages() {
		HashMap localHashMap = new HashMap();
		localHashMap.put("pageName",
				this.parent.activity.titles.get(this.position));
		Object localObject = SoapClient
				.callSoap("getDrugPagesBySampleName", localHashMap,
						this.parent.activity.context,
						this.parent.activity.app.getIosServiceUrl());
		if (localObject != null) {
			String str = ((SoapObject) localObject).getProperty(0).toString();
			// The exact text "[]" is checked first, so an empty reply skips JSON parsing and leads
			// to the null return.
			boolean empty = str.equals("[]");
			try {
				if (!empty) {
					JSONArray localJSONArray = new JSONArray(str);
					for (int i = 0; i < localJSONArray.length(); i++) {
						this.parent.activity.pageResults.add(localJSONArray
								.getString(i));
					}
					return this.parent.activity.pageResults;
				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final List<String> doInBackground(HashMap[] paramArrayOfHashMap) {
		return loadDrugPages();
	}

	@Override
	protected final void onPostExecute(List<String> paramList) {
		super.onPostExecute(paramList);
		// The choice is made from pageResults, not from the returned value. A null return with
		// pageResults still empty, after a failed call or a "[]" reply, therefore opens
		// WebViewActivity.
		if ((this.parent.activity.pageResults != null)
				&& (this.parent.activity.pageResults.size() > 0)) {
			Intent intent = new Intent(this.parent.activity.context,
					YaoPinFenLeiActivity.class);
			intent.putExtra("pageName",
					this.parent.activity.titles.get(this.position));
			intent.putStringArrayListExtra("yaopin_list",
					(ArrayList) this.parent.activity.pageResults);
			this.parent.activity.startActivity(intent);
		} else if ((this.parent.activity.pageResults != null)
				&& (this.parent.activity.pageResults.size() == 0)) {
			Intent intent = new Intent(this.parent.activity.context,
					WebViewActivity.class);
			intent.putExtra("knowledgepage",
					this.parent.activity.titles.get(this.position));
			this.parent.activity.startActivity(intent);
		}
		// The dialog is dismissed after either branch, and also when neither activity is opened.
		this.parent.activity.loadingDialog.dismiss();
	}
}
