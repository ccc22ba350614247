/*
 * Empty-list adapter whose constructor overwrites the inherited text with the network-unavailable
 * message after super runs.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.widget.ListView;

/**
 * 网络不可用时的列表
 */
public final class NoNetworkAdapter extends EmptyDataAdapter {

	public NoNetworkAdapter(Context context, ListView listView) {
		super(context, listView);
		text = "网络不可用";
	}
}
