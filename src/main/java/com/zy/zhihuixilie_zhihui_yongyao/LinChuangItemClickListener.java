/*
 * Row-click handler for the LinChuangActivity directory list that opens ClassifyAndPageActivity
 * for the clicked entry, copying that entry's fields into intent extras at level "1".
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvelin.medicinebook.ClassifyAndPageActivity;

/**
 * 目录项的单击事件处理对象。
 */
final class LinChuangItemClickListener implements AdapterView.OnItemClickListener {
    final LinChuangActivity activity;

    /**
     * 构造方法。
     */
    LinChuangItemClickListener(LinChuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter id, not the position, indexes activity.items, so rows with a negative id,
        // which Android's header-wrapping list adapter gives header and footer rows, are skipped.
        // An entry whose getId value is null or empty opens nothing; otherwise its getName,
        // getSummary and getText values become the menuid, price and money_flag extras.
        if (id >= 0) {
            final String flagStr = activity.items.get((int)id).getId();
            final String menuId = activity.items.get((int)id).getName();
            final String price = activity.items.get((int)id).getSummary();
            final String menuMoneyFlag = activity.items.get((int)id).getText();

            if (flagStr != null && !flagStr.equals("")) {
                final Intent intent = new Intent(activity, ClassifyAndPageActivity.class);
                intent.putExtra("appid", activity.app.serverUrl);
                intent.putExtra("classifyname", flagStr);
                intent.putExtra("menuid", menuId);
                intent.putExtra("price", price);
                intent.putExtra("money_flag", menuMoneyFlag);
                intent.putExtra("level", "1");
                activity.startActivity(intent);
            }
        }
    }
}
