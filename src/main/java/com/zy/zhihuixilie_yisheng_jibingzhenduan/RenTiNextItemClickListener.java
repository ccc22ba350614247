/*
 * Opens ActivityAddFriends for a tapped row and passes the activity's matching items entry as the
 * "QiGuanName" extra.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zy.pinyinpaixu.ActivityAddFriends;

final class RenTiNextItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final RenTiNextAactivity activity;

    RenTiNextItemClickListener(RenTiNextAactivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        long id;
        Intent intent;
        id = l;
        
        intent = new Intent(activity.context, ActivityAddFriends.class);
        // Indexes by the row id, not the position argument, so the two must agree in the adapter's
        // getItemId. The cast to int truncates the long id.
        intent.putExtra("QiGuanName", activity.items.get((int)id));
        activity.startActivity(intent);
    }
}
