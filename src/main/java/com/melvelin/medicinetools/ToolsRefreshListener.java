/*
 * Pull-to-refresh callback for the category list; it reruns the activity's full load, favorites
 * included.
 */
package com.melvelin.medicinetools;

import com.melvelin.gccss.ListRefreshCallback;

final class ToolsRefreshListener implements ListRefreshCallback {
	final ToolsMedialByCateActivity activity;
	ToolsRefreshListener(ToolsMedialByCateActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadTools();
	}

}
