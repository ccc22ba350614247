/*
 * Loads recommended symptoms for JianSuoActivity according to the app's serverUrl type. When any
 * arrive, it builds a SymptomAdapter over them and calls renderGrid. The old search results are
 * cleared and the old adapter notified before that, and the loading dialog is dismissed at the
 * end.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.os.AsyncTask;

import com.melvelin.adapter.SymptomAdapter;

import java.util.List;

final class LoadResultListTask extends AsyncTask<Object, Integer, Object> {
	final JianSuoActivity activity;

	LoadResultListTask(JianSuoActivity paramJianSuoActivity) {
		this.activity = paramJianSuoActivity;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// types "51", "50" and "54" use loadRandomSymptoms, "56" randomZhzyySymptoms, "57"
		// randomZhjlSymptoms, all with "15"; any other type leaves recommendList as it was
		if (this.activity.app.serverUrl.equals("51"))
			this.activity.recommendList = this.activity.helper
					.loadRandomSymptoms("15");
		else if (this.activity.app.serverUrl.equals("50"))
			this.activity.recommendList = this.activity.helper
					.loadRandomSymptoms("15");
		else if (this.activity.app.serverUrl.equals("56"))
			this.activity.recommendList = this.activity.helper
					.randomZhzyySymptoms("15");
		else if (this.activity.app.serverUrl.equals("57"))
			this.activity.recommendList = this.activity.helper
					.randomZhjlSymptoms("15");
		else if (this.activity.app.serverUrl.equals("54"))
			this.activity.recommendList = this.activity.helper
					.loadRandomSymptoms("15");
		// This returns the field, so an unlisted type yields the previous recommendList unchanged.
		return this.activity.recommendList;
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		List list = (List) paramObject;
		super.onPostExecute(list);
		System.out.println("result==" + list);
		// The list is cleared and the existing adapter told to redraw before any replacement, so
		// old results vanish even when no new symptoms arrive.
		this.activity.searchResultList.clear();
		if (this.activity.adapter != null)
			this.activity.adapter.notifyDataSetChanged();
		if ((list != null) && (list.size() > 0)) {
			// The adapter is built over recommendList, the same list that doInBackground returned.
			this.activity.adapter = new SymptomAdapter(
					this.activity.context, this.activity.recommendList);
			this.activity.renderGrid();
		}
		// Runs for both empty and filled results, so the dialog is dismissed after every load.
		this.activity.loadingDialog.dismiss();
	}
}
