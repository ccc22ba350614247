/*
 * Opens ICDSecondActivity for the tapped category and passes its code and name as the "icdcode"
 * and "icdname" extras, which ICDSecondActivity reads in onCreate.
 */
package com.tools.icd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ICDFirstItemClickListener implements AdapterView.OnItemClickListener {
	final ICDFirstActivity activity;

	ICDFirstItemClickListener(ICDFirstActivity icdFirstActivity) {
		activity = icdFirstActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int index, long id) {
		// Negative ids are ignored. Other ids index activity.items directly, so they must match
		// positions in that list.
		if (id >= 0) {
			String itemCode = activity.items.get((int)id).getId();
			String itemName = activity.items.get((int)id).getName();

			Intent intent = new Intent(activity, ICDSecondActivity.class);
			intent.putExtra("icdcode", itemCode);
			intent.putExtra("icdname", itemName);
			activity.startActivity(intent);
		}
	}
}
