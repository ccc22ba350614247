/*
 * Click handler that finishes the activity it was given, closing the screen when the back button
 * is tapped.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

final class BackButtonClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		activity.finish();
	}

	final KnowLedgeEleMainActivity activity;

	BackButtonClickListener(KnowLedgeEleMainActivity knowledgelemainactivity) {
		activity = knowledgelemainactivity;
	}

	

}
