package com.melvelin.knowledgemining;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the side-menu fragments: keeps the host activity (as context, activity and p) from
 * onAttach on, and handles clicks of the views a subclass registers with itself.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
	public Context context;
	public Activity activity;
	public Context p;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.context = activity;
		this.p = activity;
	}

	public void onClick(View v) {
	}
}
