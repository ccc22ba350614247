/*
 * Receives broadcasts for the first fragment. For the element-selection action, it stores the sent
 * element and, if that element is selected, loads the article URL with the element id as anchor,
 * so the WebView jumps to that element.
 */
package com.melvelin.knowledgeelement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.net.URLEncoder;

final class KnowledgeActionReceiver extends BroadcastReceiver {

	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(fragment.knowledgeAction)) {
			fragment.lastMessage = (KnowledgeElement) intent.getSerializableExtra("msg");
			if (fragment.lastMessage.selected) {
				// The Page= part also stops onPageStarted from replacing the stored path segments.
				String url = fragment.app.getBaseUrl() + "Default.aspx?Page=" + URLEncoder.encode(fragment.knowledgeTitle) + "&#" + URLEncoder.encode(fragment.lastMessage.elementId);
				
				fragment.webView.loadUrl(url);
			}
		}else if(action.equals("isEmpty")){
			boolean isEmpty=intent.getBooleanExtra("isEmpty",false);
		}
	}

	final KnowledgeEleFirFragment fragment;

	KnowledgeActionReceiver(KnowledgeEleFirFragment knowledgeelefirfragment) {
		fragment = knowledgeelefirfragment;
	}

}
