/*
 * Holds the views of the row KnowledgeExpandableAdapter bound last. parentTitle is used for group
 * rows; childTitle, selectImage and childLayout are used for child rows. The fields are public and
 * reassigned on every bind.
 */
package com.melvelin.knowledgeelement;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 知识ExpandableListView条目控件
 * 
 */
public final class ViewHolder {
	final KnowledgeExpandableAdapter adapter;

	public ViewHolder(KnowledgeExpandableAdapter knowledgeExpandableAdapter) {
		adapter = knowledgeExpandableAdapter;
	}

	public TextView parentTitle;
	public TextView childTitle;
	public ImageView selectImage;
	public LinearLayout childLayout;
}
