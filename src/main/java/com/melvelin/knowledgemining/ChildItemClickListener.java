/*
 * Toggles the checked flag of one child entry when its row is clicked, swaps that row's check
 * image to match, and broadcasts the adapter's whole group list under the adapter's select action.
 * A receiver can then read the complete current selection from the "msg" extra.
 */
package com.melvelin.knowledgemining;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melvelin.zhihuiyisheng.R;

import java.io.Serializable;

final class ChildItemClickListener implements View.OnClickListener {
	final KnowledgeExpandableAdapter adapter;
	private final KnowledgeChild item;
	private final int groupPosition;
	private final int childPosition;
	private final ImageView childSelectImg;
	ChildItemClickListener(KnowledgeExpandableAdapter adapter,KnowledgeChild item,int groupPosition,int childPosition)
	{
		this.adapter=adapter;
		this.item=item;
		this.groupPosition=groupPosition;
		this.childPosition=childPosition;
		// Captured now, while adapter.holder still describes the row that getChildView has just
		// bound; later binds overwrite the shared holder, but this listener keeps its own row's
		// image.
		this.childSelectImg=adapter.holder.childSelectImg;
	}
	
	@Override
	public void onClick(View v) {
		// A new Intent is built on every click and stored on the adapter, replacing the previous
		// one.
		adapter.intent = new Intent(adapter.selectAction);
		if (item.checked) {
			// This is the same object as item, because getChildView passes exactly this list
			// element, so item.checked flips as well.
			adapter.groups.get(groupPosition).children.get(childPosition).checked = false;
			childSelectImg.setImageResource(R.drawable.xuanzhongqian);
		} else {
			adapter.groups.get(groupPosition).children.get(childPosition).checked = true;
			childSelectImg.setImageResource(R.drawable.xuanzhonghou);
		}
		// The cast needs the List object given to the adapter to implement Serializable; otherwise
		// it throws ClassCastException.
		adapter.intent.putExtra("msg", (Serializable) adapter.groups);
		adapter.context.sendBroadcast(adapter.intent);
	}

}
