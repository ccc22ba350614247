/*
 * Toggles the fragment's collected state: after stopping the menu animation it calls addCollection
 * when collected is false and cancelCollection otherwise.
 */
package com.melvelin.knowledgeelement;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	final KnowledgeEleFirFragment fragment;

	ToggleClickListener(KnowledgeEleFirFragment doc) {
		this.fragment = doc;
	}

	@Override
	public final void onClick(View v) {
		KnowledgeEleFirFragment.menuLayout.clearAnimation();
		if (!fragment.collected) {
			fragment.addCollection();
			return;
		}
		fragment.cancelCollection();
	}
}
