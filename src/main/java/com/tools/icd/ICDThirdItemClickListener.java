/*
 * Opens ICDFourthActivity for a tapped row, passing the item's code and name as "icdcode" and
 * "icdname". Negative row ids are ignored. Otherwise the id, not the position, indexes
 * activity.items, so the adapter's ids must match list indices.
 */
package com.tools.icd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ICDThirdItemClickListener implements AdapterView.OnItemClickListener {

	final ICDThirdActivity activity;
	
	ICDThirdItemClickListener(final ICDThirdActivity icdThirdActivity) {
		this.activity = icdThirdActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, final View itemView,
			int index, long id) {
		if (id >= 0) {
			String code = activity.items.get((int) id).getCode();
			String name = activity.items.get((int) id).getName();
			Intent intent = new Intent(activity,
					ICDFourthActivity.class);
			intent.putExtra("icdcode", code);
			intent.putExtra("icdname", name);
			activity.startActivity(intent);
		}
	}
}
