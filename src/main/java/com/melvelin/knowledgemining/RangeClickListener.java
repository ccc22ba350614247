/*
 * Opens KnowledgeThreeActivity for a chosen child of a group, passing the adapter's keyword and a
 * combined range string.
 */
package com.melvelin.knowledgemining;

import android.content.Intent;
import android.view.View;

final class RangeClickListener implements View.OnClickListener {
	final KnowledgeTreeAdapter adapter;
	private final int groupPostion;
	private final KnowledgeChild child;
	RangeClickListener(KnowledgeTreeAdapter adapter,int position,KnowledgeChild child)
	{
		this.adapter=adapter;
		this.groupPostion=position;
		this.child=child;
	}
	
	@Override
	public void onClick(View v) {
		adapter.intent=new Intent(adapter.context,KnowledgeThreeActivity.class);
		adapter.intent.putExtra("key", adapter.keyword);
		// The range joins the group name and the child name with a hyphen; for example, group "A"
		// and child "B" give "A-B".
		adapter.intent.putExtra("range", adapter.groups.get(groupPostion).name+"-"+child.name);
		adapter.context.startActivity(adapter.intent);
	}

}
