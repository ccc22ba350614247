package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ZhaoYaoJianJieActivity activity;

	ResultItemClickListener(ZhaoYaoJianJieActivity zhaoyaojianjieactivity) {
		super();
		activity = zhaoyaojianjieactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		Intent intent = new Intent(activity.context, ZhaoYaoTabHostActivity.class);
		// Position i indexes activity.items directly, so the list must show exactly those items in
		// that order.
		intent.putExtra("Name", activity.items.get(i).pageId);
		activity.startActivity(intent);
	}
}
