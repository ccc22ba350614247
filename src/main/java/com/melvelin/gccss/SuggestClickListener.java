/*
 * Checks the suggestion box before sending. Text shorter than three characters shows a toast;
 * otherwise the idea and contact text go to activity.sendSuggest.
 */
package com.melvelin.gccss;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Checks the suggestion text and submits it
 */
final class SuggestClickListener implements View.OnClickListener {
	final SuggestActivity activity;
	private final TextView ideaText;
	private final TextView contactText;
	
	SuggestClickListener(SuggestActivity act, TextView idea, TextView contact) {
		activity = act;
		ideaText = idea;
		contactText = contact;
	}
	
	@Override
	public final void onClick(View v) {
		// A length of exactly 3 passes, while a length of 2 is rejected.
		if (ideaText.getText().length() < 3) {
			String info = "请不要少于两个字，谢谢理解！";
			Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
		} else {
			activity.sendSuggest(ideaText.getText().toString(), contactText.getText().toString());
		}
	}
}
