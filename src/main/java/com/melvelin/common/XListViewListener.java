package com.melvelin.common;

/**
 * Callbacks of XListView: a pull past the header asks for a refresh, a pull past the footer (or a
 * tap on it) asks for the next page.
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
