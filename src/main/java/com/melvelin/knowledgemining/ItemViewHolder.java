/*
 * Holds the two text views of one cached-search row, so SearchCacheAdapter can reuse them through
 * the row's tag.
 */
package com.melvelin.knowledgemining;

import android.widget.TextView;

/**
 * @Title:ItemViewHolder.java
 * @Description:检索缓存视图缓存类
 */
public final class ItemViewHolder {
	final SearchCacheAdapter adapter;
	public ItemViewHolder(SearchCacheAdapter adapter)
	{
		this.adapter=adapter;
	}
	public TextView percentText;
	public TextView dateText;
}
