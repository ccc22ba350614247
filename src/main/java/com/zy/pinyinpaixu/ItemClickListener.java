/*
 * Toggles the selected flag of the tapped row's symptom, then rebuilds the selected grid and
 * redraws the list.
 */
package com.zy.pinyinpaixu;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityAddFriends activity;

	ItemClickListener(ActivityAddFriends activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Matches by name, not by position, so every item with that name flips together. The
		// adapter holds this same list, so getItem(position) reads from items.
		for (int i = 0; i < activity.items.size(); i++) {
			if (activity.items.get(i).getName()
					.equals(((PinyinItem) activity.adapter.getItem(position)).getName())) {
				if (activity.items.get(i).isSelected()) {
					activity.items.get(i).setSelected(false);
				} else {
					activity.items.get(i).setSelected(true);
				}
			}
		}
		activity.refreshSelectedGrid();
		activity.adapter.updateItems(activity.items);

	}
}
