/*
 * Opens JingLuoThird with activity.items at the tapped position as the QiGuanName extra. The
 * position indexes items directly, so the list must show items in that order.
 */
package com.zy.zhihuixilie_zhihui_jingluo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SecondItemClickListener implements AdapterView.OnItemClickListener {
	final JingLuoSecond activity;

	SecondItemClickListener(JingLuoSecond activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, JingLuoThird.class);
		intent.putExtra("QiGuanName", activity.items.get(position));
		activity.startActivity(intent);
	}
}
