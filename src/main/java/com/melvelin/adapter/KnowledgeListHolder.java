package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of KnowledgeListAdapter, kept in the row's tag.
 */
final class KnowledgeListHolder {
	final KnowledgeListAdapter adapter;
	TextView textView;
	TextView iconView;

	KnowledgeListHolder(KnowledgeListAdapter adapter) {
		this.adapter = adapter;
	}
}
