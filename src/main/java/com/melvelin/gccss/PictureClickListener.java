package com.melvelin.gccss;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the advert opens the list of books on sale
 */
final class PictureClickListener implements View.OnClickListener {
	final AdverPictureActivity activity;

	PictureClickListener(AdverPictureActivity act) {activity = act;}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, BuyAppListActivity.class));
		activity.finish();
	}
}
