package com.melvelin.gccss;

/**
 * Pull-to-refresh on the discover list reloads the apps
 */
final class ItemClickListener implements ListRefreshCallback {
	final FindActivity activity;

	ItemClickListener(FindActivity act) {activity = act;}

	@Override
	public final void onRefresh() {
		activity.loadActives();
	}
}
