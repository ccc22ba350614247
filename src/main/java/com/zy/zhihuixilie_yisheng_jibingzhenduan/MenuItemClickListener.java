/*
 * Opens OtherJiBingActivity for one row of a ProgressItemAdapter.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;

final class MenuItemClickListener implements android.view.View.OnClickListener {
    final ProgressItemAdapter owner;
    /**
     * Row position captured when the listener is built and looked up in owner.items only at click
     * time, so the list must still hold that index then.
     */
    private final int index;

    public final void onClick(View v) {
    	int position=index;
        Intent intent = new Intent(owner.context, OtherJiBingActivity.class);
        intent.putExtra("QiGuanName",this.owner.items.get(position).pageName);
        // Passes the adapter's range value unchanged, so every row of one adapter sends the same
        // value.
        intent.putExtra("xiaobuwei",this.owner.range);
        this.owner.context.startActivity(intent);
    }
    
    MenuItemClickListener(ProgressItemAdapter owner,int index){
    	this.owner=owner;
    	this.index=index;
    }
}
