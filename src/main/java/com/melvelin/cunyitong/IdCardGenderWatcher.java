package com.melvelin.cunyitong;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sets genderView from the ID-number text while the user types.
 */
final class IdCardGenderWatcher implements TextWatcher {
	final YuYueQueDingActivity activity;
	IdCardGenderWatcher(YuYueQueDingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start,
			int before, int count) {
		// Guards charAt(start). When the text ends at start, as after deleting from the end, there
		// is no character to read.
		if (text.length() != start) {
			// the digit typed at index 14 or 16 of the ID number decides the gender: even is female;
			// a non-digit there leaves the gender as it was
			if (((start==14)||(start == 16)) && Character.isDigit(text.charAt(start))) {
				int digit = Integer.parseInt(String.valueOf(text.charAt(start)));
				if (digit % 2 == 0) {
					this.activity.tv_xingbie.setText("女");
				} else
					this.activity.tv_xingbie.setText("男");
			}
		}
	}

}
