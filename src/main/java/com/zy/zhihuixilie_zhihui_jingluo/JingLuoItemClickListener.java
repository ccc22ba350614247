/*
 * Opens the knowledge page for a tapped meridian row: the row position indexes owner's items list,
 * and that item's pageId goes to KnowLedgeEleMainActivity as the knowledgepage extra.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

final class JingLuoItemClickListener implements AdapterView.OnItemClickListener {
	final JingLuoThird owner;
	JingLuoItemClickListener(JingLuoThird owner) { this.owner = owner; }
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.context, KnowLedgeEleMainActivity.class);
		intent.putExtra("knowledgepage", owner.items.get(position).pageId);
		owner.startActivity(intent);
	}
}
