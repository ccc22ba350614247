package com.melvelin.gccss;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a history row (outside edit mode): a knowledge page or a tool
 */
final class ActiveItemClickListener implements AdapterView.OnItemClickListener {
	final ActiveAndCollectionActivity activity;

	ActiveItemClickListener(ActiveAndCollectionActivity act) {activity = act;}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The empty-state row has no item behind it.
		if (!activity.editMode && position < activity.activeItems.size()) {
			CollectionItemClickListener.open(activity, activity.activeItems.get(position));
		}
	}
}
