/*
 * Opens ICDThirdActivity for a tapped row, passing the item's id and name as "icdcode" and
 * "icdname". Rows with a negative id are ignored. Otherwise the row id, not the position, indexes
 * includeItems, so the adapter's ids must equal list indices.
 */
package com.tools.icd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ICDSecondItemClickListener implements AdapterView.OnItemClickListener {

	final ICDSecondActivity activity;
	
	ICDSecondItemClickListener(final ICDSecondActivity icdSecondActivity) {
		this.activity = icdSecondActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterView,
			final View view, final int position, final long id) {
		
		if(id >= 0) {
			String Code = activity.includeItems.get((int)id).getId();
			String Name = activity.includeItems.get((int)id).getName();
			Intent intent = new Intent(activity, ICDThirdActivity.class);
			intent.putExtra("icdcode", Code);
			intent.putExtra("icdname", Name);
			activity.startActivity(intent);
		}
	}
}
