/*
 * Opens BrareVikSecondActivity for the tapped row of BrareVikActivity. It passes that row's string
 * from activity.items under "key" and a fixed search range under "range".
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BrareVikItemClickListener implements AdapterView.OnItemClickListener {
    final BrareVikActivity activity;

    BrareVikItemClickListener(BrareVikActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, BrareVikSecondActivity.class);
        // position must index activity.items, which is the list that BrareVikLoadTask gave the
        // adapter.
        intent.putExtra("key", activity.items.get(position));
        intent.putExtra("range", "诊疗指南-临床表现");
        activity.startActivity(intent);
    }
}
