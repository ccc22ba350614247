package com.melvelin.adapter;

import android.widget.TextView;

/**
 * Row views of KnowledgeAdapter, kept in the row's tag.
 */
final class KnowledgeHolder {
	final KnowledgeAdapter adapter;
	TextView text;
	TextView image;

	KnowledgeHolder(KnowledgeAdapter adapter) {
		this.adapter = adapter;
	}
}
