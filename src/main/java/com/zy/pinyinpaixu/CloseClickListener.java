/*
 * Closes the symptom screen when the back button is tapped, the same action as the back image.
 */
package com.zy.pinyinpaixu;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ActivityAddFriends activity;
    CloseClickListener(ActivityAddFriends activity){
    	this.activity = activity;
    }

		@Override
		public final void onClick(View arg0) {
			activity.finish();
		}
	}
