/*
 * Click handler tied to an ICDFirstActivity; each tap starts a new SearchActivity on top of it,
 * leaving the ICD screen open, and the "type" extra is the only data passed.
 */
package com.tools.icd;

import android.content.Intent;
import android.view.View;

import com.melvelin.gccss.SearchActivity;

// 搜索: opens SearchActivity with type "icd"
final class ICDFirstSearchClickListener implements View.OnClickListener {
	final ICDFirstActivity activity;

	ICDFirstSearchClickListener(ICDFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, SearchActivity.class);
		intent.putExtra("type", "icd");
		activity.startActivity(intent);
	}
}
