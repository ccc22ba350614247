/*
 * Handles selection broadcasts for KnowledgeEleRightFragment. When the action equals the
 * fragment's knowledgeAction, it stores the element and its group and child positions on the
 * fragment, applies the element's check state there and refreshes the adapter.
 */
package com.melvelin.knowledgeelement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SelectionReceiver extends BroadcastReceiver {
	final KnowledgeEleRightFragment fragment;

	SelectionReceiver(KnowledgeEleRightFragment doc) {
		this.fragment = doc;
	}

	@Override
	public final void onReceive(Context arg0, Intent intent) {
		if (intent.getAction().equals(this.fragment.knowledgeAction)) {
			this.fragment.message = (KnowledgeElement) intent
					.getSerializableExtra("msg");
			// Missing position extras default to 0, the first group or child.
			this.fragment.groupPosition = intent.getIntExtra("parent", 0);
			this.fragment.childPosition = intent.getIntExtra("child", 0);
			// 处理选中
			this.fragment.applyCheckState(this.fragment.message);
			// Requires fragment.adapter, which LoadStructTask assigns only when it found at least
			// one group.
			this.fragment.adapter.notifyDataSetChanged();
		}
	}
}
