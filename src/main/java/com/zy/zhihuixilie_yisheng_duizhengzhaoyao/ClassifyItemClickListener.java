/*
 * Item-click handler for the classify list: it looks up the tapped row's name in the activity's
 * itemNames by position and passes that name to ZhaoYaoFenLeiActivity.loadClassifyItems.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;
import android.widget.AdapterView;

final class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
	final ZhaoYaoFenLeiActivity activity;

	ClassifyItemClickListener(ZhaoYaoFenLeiActivity ZhaoYaoFenLeiActivity) {
		this.activity = ZhaoYaoFenLeiActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		String name = activity.itemNames.get(position);
		ZhaoYaoFenLeiActivity.loadClassifyItems(activity, name);
	}
}
