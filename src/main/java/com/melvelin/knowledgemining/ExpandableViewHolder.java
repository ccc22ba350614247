package com.melvelin.knowledgemining;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the range tree row bound last; KnowledgeExpandableAdapter shares one holder.
 */
final class ExpandableViewHolder {
	final KnowledgeExpandableAdapter adapter;
	LinearLayout groupLayout;
	TextView groupTitle;
	ImageView groupSelectImg;
	LinearLayout childLayout;
	TextView childTitle;
	ImageView childSelectImg;

	ExpandableViewHolder(KnowledgeExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
