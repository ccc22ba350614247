/*
 * Turns a tap on a menu row into a broadcast that carries the row's PinyinItem under the "zz"
 * extra.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;

import com.zy.pinyinpaixu.PinyinItem;

final class MenuItemBroadcastListener implements android.view.View.OnClickListener {
    final OtherJiBingMenuAdapter adapter;
    private final PinyinItem item;

    public final void onClick(View v) {
        Intent intent = new Intent();
        // The action string belongs to the adapter, so a receiver has to filter on that same
        // string.
        intent.setAction(adapter.actionName);
        intent.putExtra("zz", item);
        adapter.context.sendBroadcast(intent);
    }
    
    MenuItemBroadcastListener(OtherJiBingMenuAdapter adapter,PinyinItem pinyinItem){
    	this.adapter=adapter;
    	item=pinyinItem;
    }
}
