/*
 * Opens the knowledge page for a tapped row of ThirdActivity's result list.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

final class KnowledgePageClickListener implements AdapterView.OnItemClickListener {
	
	final ThirdActivity activity;

	KnowledgePageClickListener(ThirdActivity thirdactivity) {
		activity = thirdactivity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent;
		intent = new Intent(activity.context, KnowLedgeEleMainActivity.class);
		// The position indexes activity.items directly, so this list must stay in step with the
		// adapter LoadDrugsTask installed. The row text is sent as the page name under
		// "knowledgepage".
		intent.putExtra("knowledgepage", activity.items.get(position));
		activity.startActivity(intent);
	}
}
