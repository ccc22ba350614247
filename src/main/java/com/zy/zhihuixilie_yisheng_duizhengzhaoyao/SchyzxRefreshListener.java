/*
 * On a list refresh request, calls SCHYZX.searchKnowledge with the mode string "resh".
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import com.melvelin.gccss.ListRefreshCallback;

final class SchyzxRefreshListener implements ListRefreshCallback {
	final SCHYZX activity;

	SchyzxRefreshListener(SCHYZX paramSCHYZX) {
		this.activity = paramSCHYZX;
	}

	@Override
	public final void onRefresh() {
		this.activity.searchKnowledge("resh");
	}
}
