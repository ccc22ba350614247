/*
 * A click on either back control finishes DeptNavBookActivity; the activity gives each control its
 * own instance.
 */
package com.zy.specialdept;

import android.view.View;

// 返回
final class DeptNavBookBackListener implements View.OnClickListener {
	final DeptNavBookActivity activity;

	DeptNavBookBackListener(DeptNavBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
