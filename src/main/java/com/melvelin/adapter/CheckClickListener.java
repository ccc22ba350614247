/*
 * Keeps the adapter's two selection lists in step with one row's check box: each click adds or
 * removes that row's "Id" and "Name" values, depending on the box's new checked state.
 */
package com.melvelin.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

final class CheckClickListener implements View.OnClickListener {
	private int position;
	final CheckListAdapter adapter;

	public CheckClickListener(CheckListAdapter adapter, int sign) {
		this.adapter = adapter;
		position = sign;
	}

	@Override
	public final void onClick(View v) {
		Log.e("aaaa",String.valueOf(position));
		// The box has already toggled when onClick runs, so isChecked reports the new state, not
		// the one before the tap.
		if (((CheckBox) v).isChecked()) {
	        adapter.selectedIds.add(adapter.items.get(position).get("Id"));
			 adapter.selectedNames.add(adapter.items.get(position).get("Name"));
		} else {
		    adapter.selectedIds.remove(adapter.items.get(position).get("Id"));
			 adapter.selectedNames.remove(adapter.items.get(position).get("Name"));
		}
	}
}
