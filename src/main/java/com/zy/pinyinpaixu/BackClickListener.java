/*
 * Closes the symptom screen when the back image is tapped.
 */
package com.zy.pinyinpaixu;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ActivityAddFriends activity;
    BackClickListener(ActivityAddFriends activity){
    	this.activity = activity;
    }

		@Override
		public final void onClick(View arg0) {
			activity.finish();
	}

}
