package com.melvelin.knowledgemining;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the row bound last; KnowledgeTreeAdapter shares one holder.
 */
final class ChildViewHolder {
	final KnowledgeTreeAdapter adapter;
	LinearLayout childLayout;
	TextView childTitle;
	TextView groupTitle;

	ChildViewHolder(KnowledgeTreeAdapter adapter) {
		this.adapter = adapter;
	}
}
