/*
 * Broadcast receiver for SymptomsOfSelf that reacts to two actions, named by the activity's
 * selectAction and statusAction fields, copying the serialized extras into the activity's fields.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.guidetodeduce.CategoryItem;
import com.melvelin.guidetodeduce.SymptomItem;

final class SymptomsReceiver extends BroadcastReceiver {
    final SymptomsOfSelf activity;

    /**
     * 构造方法。
     */
    SymptomsReceiver(SymptomsOfSelf activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        // A select broadcast replaces category even with null, but the history reloads and the
        // search box clears only when the category and its key are both non-null.
        if (action.equals(this.activity.selectAction)) {
            this.activity.category = (CategoryItem)intent.getSerializableExtra("select");
            if (this.activity.category != null && this.activity.category.key != null) {
                this.activity.loadHistoryConsult();
                this.activity.searchInput.setText("");
            }
        }
        else if (action.equals(this.activity.statusAction)) {
            this.activity.selectedSymptom = (SymptomItem)intent.getSerializableExtra("zztz");
            // A missing status extra counts as false.
            boolean status = intent.getBooleanExtra("status", false);
            this.activity.setSelected(status);
        }
    }
}
