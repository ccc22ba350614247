package com.melvelin.gccss;

/**
 * Called by MyListView when the user releases a pull past the header.
 */
public interface ListRefreshCallback {
	void onRefresh();
}
