/*
 * Handles a tap on a child row of the knowledge-element list. It flips that element's selected
 * flag inside the adapter's groups and sets the check icon on the adapter's shared holder. It then
 * sends a broadcast on the adapter's selectAction carrying the group index, the child index and
 * the element, so components listening for that action learn of the change.
 */
package com.melvelin.knowledgeelement;

import android.content.Intent;
import android.view.View;

import com.melvelin.zhihuiyisheng.R;

final class ChildClickListener implements View.OnClickListener {
	final KnowledgeExpandableAdapter adapter;
	private final int groupPosition;
	private final int childPosition;
	private final KnowledgeElement message;

	ChildClickListener(KnowledgeExpandableAdapter paramHolder,
			KnowledgeElement paramKnow, int paramInt1, int paramInt2) {
		this.adapter = paramHolder;
		this.message = paramKnow;
		this.groupPosition = paramInt1;
		this.childPosition = paramInt2;
	}

	@Override
	public final void onClick(View view) {
		adapter.broadcastIntent = new Intent(adapter.selectAction);
		// message is the object getChildView took from groups through getChild, so reading it and
		// writing through groups touch the same element as long as groups has not changed since
		// the row was bound; the Boolean is unboxed here, so it must not be null.
		if (message.selected) {
			adapter.groups.get(groupPosition).elements.get(childPosition).selected = false;
			adapter.holder.selectImage
					.setImageResource(R.drawable.xuanzhongqian);
		} else {
			adapter.groups.get(groupPosition).elements.get(childPosition).selected = true;
			adapter.holder.selectImage
					.setImageResource(R.drawable.xuanzhonghou);

		}
		// Extras are added after the flag flips, so "msg" carries the new selection state.
		adapter.broadcastIntent.putExtra("parent", groupPosition);
		adapter.broadcastIntent.putExtra("child", childPosition);
		adapter.broadcastIntent.putExtra("msg",
				adapter.groups.get(groupPosition).elements.get(childPosition));
		adapter.context.sendBroadcast(adapter.broadcastIntent);
	}
}
