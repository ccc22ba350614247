package com.melvelin.knowledgemining;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the range menu when a child is ticked, because ChildItemClickListener paints the icon
 * through the shared holder, which may point at another row.
 */
final class ChangeSelectReceiver2 extends BroadcastReceiver {
	final KnowledgeRightFragment fragment;

	ChangeSelectReceiver2(KnowledgeRightFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(fragment.changeSelectAction)) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
