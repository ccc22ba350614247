/*
 * Keeps the search button label in step with the search box, since SearchTask reads that label to
 * choose between symptom matching and deduction.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.text.Editable;
import android.text.TextWatcher;

final class InputWatcher implements TextWatcher
{
	final Demo activity;

	InputWatcher(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// afterTextChanged runs after onTextChanged, so an emptied box ends with the "推导" label.
		if (s.toString().equals(""))
		{
			activity.searchButton.setText("推导");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		activity.searchButton.setText("智能分析");
	}
}
