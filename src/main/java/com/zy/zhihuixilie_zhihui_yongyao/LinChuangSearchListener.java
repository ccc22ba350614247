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
     * Opens SearchActivity over the books (临床路径 is a book), as the directory pages do.
     */
    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        intent.putExtra("type", "book");
        activity.startActivity(intent);
    }
}
