/*
 * On click, reloads the current page in the owning activity's WebView.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final tabhostItem1Activity activity;

	ReloadClickListener(tabhostItem1Activity paramtabhostItem1Activity) {
		this.activity = paramtabhostItem1Activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.webView.reload();
	}
}
