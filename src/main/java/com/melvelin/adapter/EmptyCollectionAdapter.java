/*
 * Empty-list adapter whose constructor overwrites the inherited text with the no-favourites
 * message after super runs.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.widget.ListView;

/**
 * 无收藏时的列表
 */
public final class EmptyCollectionAdapter extends EmptyDataAdapter {

	public EmptyCollectionAdapter(Context context, ListView listView) {
		super(context, listView);
		text = "暂无收藏";
	}
}
