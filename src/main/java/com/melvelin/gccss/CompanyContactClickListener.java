/*
 * Click handler for AboutUSActivity that starts SuggestActivity on top of it, leaving the about
 * screen open beneath.
 */
package com.melvelin.gccss;

import android.content.Intent;
import android.view.View;

/**
 * 联系我们: opens the feedback page
 */
final class CompanyContactClickListener implements View.OnClickListener {
	final AboutUSActivity activity;

	CompanyContactClickListener(AboutUSActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, SuggestActivity.class));
	}
}
