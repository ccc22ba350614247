/*
 * Finishes the given activity on click, so the back image view closes the screen like the back
 * button.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

final class BackImageClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		activity.finish();
	}

	final KnowLedgeEleMainActivity activity;

	BackImageClickListener(KnowLedgeEleMainActivity knowledgelemainactivity) {
		activity = knowledgelemainactivity;
	}

	

}
