/*
 * Only forwards the context and list to EmptyDataAdapter, so the inherited default text stays.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.widget.ListView;

/**
 * 空列表，与 EmptyDataAdapter 相同
 */
public final class EmptyAdapter extends EmptyDataAdapter {

	public EmptyAdapter(Context context, ListView listView) {
		super(context, listView);
	}
}
