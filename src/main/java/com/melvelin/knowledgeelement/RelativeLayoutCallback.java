/*
 * Callback that receives a RelativeLayout through addLayout.
 */
package com.melvelin.knowledgeelement;

import android.widget.RelativeLayout;

public interface RelativeLayoutCallback {
	void addLayout(RelativeLayout layout);
}
