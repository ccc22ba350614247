/*
 * Runs a search for JianSuoActivity in two steps. The background step picks a helper query by the
 * app's serverUrl type and stores the result in the activity's knowledgeNames. The UI step clears
 * searchHistory, dismisses loadingDialog, and shows either the result list or the tip view. Both
 * steps read and write activity fields directly, so searchHistory must be filled and loadingDialog
 * shown before execute.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.os.AsyncTask;
import android.view.View;

import com.melvelin.guidetodeduce.ResultItem;

import java.util.ArrayList;
import java.util.List;

final class LoadDetailListTask extends AsyncTask<Object, Integer, Object> {
	final JianSuoActivity activity;

	LoadDetailListTask(JianSuoActivity paramJianSuoActivity) {
		this.activity = paramJianSuoActivity;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// type "56" and any unlisted type leave knowledgeNames as it was; "57" collects the pageIds
		// of results queried with 20 into a new list
		if (this.activity.app.serverUrl.equals("51")) {
			// searchHistory is read here on the background thread and cleared only in
			// onPostExecute, so the query terms stay intact until the lookup is done.
			this.activity.knowledgeNames = this.activity.helper
					.loadDrugNames(this.activity.searchHistory);
		} else if (this.activity.app.serverUrl.equals("50")) {
			this.activity.knowledgeNames = this.activity.helper
					.loadDrugNames(this.activity.searchHistory);
		} else if (!this.activity.app.serverUrl.equals("56")) {
			if (this.activity.app.serverUrl.equals("57")) {
				List<ResultItem> resultItems = this.activity.helper
						.searchZhjlPages(this.activity.searchHistory, 20);
				this.activity.knowledgeNames = new ArrayList<>();
				for (int i = 0; i < resultItems.size(); i++) {
					this.activity.knowledgeNames
							.add(resultItems.get(i).pageId);
				}
			} else if (this.activity.app.serverUrl.equals("54")) {
				this.activity.knowledgeNames = this.activity.helper
						.loadZhzyyNames(this.activity.searchHistory, 20);
			}
		}
		// This returns the field, not a local, so a type that assigns nothing returns whatever
		// knowledgeNames held before, possibly null.
		return this.activity.knowledgeNames;
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		super.onPostExecute((List) paramObject);
		this.activity.searchHistory.clear();
		this.activity.loadingDialog.dismiss();
		// A null or empty result falls to the else branch, which shows tipView instead of the
		// list; both branches change the button text to "取消".
		if ((this.activity.knowledgeNames != null)
				&& (this.activity.knowledgeNames.size() > 0)) {
			this.activity.listView.setVisibility(View.VISIBLE);
			this.activity.hotTitle.setVisibility(View.INVISIBLE);
			this.activity.refreshView.setVisibility(View.INVISIBLE);
			this.activity.gridContainer.setVisibility(View.INVISIBLE);
			this.activity.searchButton.setText("取消");
			// pageIndex goes up by one only for a search that produced at least one name.
			this.activity.pageIndex += 1;
			// The adapter wraps the same knowledgeNames list instance that doInBackground filled.
			this.activity.resultHelper = new StringListAdapter(
					this.activity.context, this.activity.knowledgeNames);
			this.activity.listView
					.setAdapter(this.activity.resultHelper);
		} else {
			this.activity.tipView.setVisibility(View.VISIBLE);
			this.activity.hotTitle.setVisibility(View.INVISIBLE);
			this.activity.refreshView.setVisibility(View.INVISIBLE);
			this.activity.gridContainer.setVisibility(View.INVISIBLE);
			this.activity.searchButton.setText("取消");
		}
	}
}
