package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.Intent;
import android.view.View;

import com.melvelin.gccss.SearchActivity;

/**
 * 打开搜索页面的处理器。
 */
final class LinChuangSearchListener implements View.OnClickListener {
    final LinChuangActivity activity;

    LinChuangSearchListener(LinChuangActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens SearchActivity with no extras, so no query or category is passed from this page.
     */
    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
