/*
 * Sets the search button label from edits to the input, and SearchTask branches on that label.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchInputWatcher implements TextWatcher {
	final JL_ZiZhenActivity activity;

	SearchInputWatcher(JL_ZiZhenActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(final Editable editable) {
		if (editable.toString().equals("")) {
			activity.searchButton.setText("推导");
		}
	}

	public final void beforeTextChanged(final CharSequence charSequence, final int i, final int j, final int k) {
	}

	public final void onTextChanged(final CharSequence charSequence, final int i, final int j, final int k) {
		// onTextChanged fires before afterTextChanged, so an edit that empties the field ends on
		// 推导 and any other edit on 添加.
		activity.searchButton.setText("添加");
	}
}
