package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of KnowledgeTreeAdapter, kept in the row's tag.
 */
public final class ClassifyItemHolder {
	final KnowledgeTreeAdapter adapter;
	public TextView textView;
	public TextView iconView;
	public boolean locked;

	ClassifyItemHolder(KnowledgeTreeAdapter adapter) {
		this.adapter = adapter;
	}
}
