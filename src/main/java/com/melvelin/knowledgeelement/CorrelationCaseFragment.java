/*
 * Fragment with no members of its own, used as the third page of the pager.
 */
package com.melvelin.knowledgeelement;

import android.support.v4.app.Fragment;

public class CorrelationCaseFragment extends Fragment{

	public CorrelationCaseFragment() {
		
	}
}
