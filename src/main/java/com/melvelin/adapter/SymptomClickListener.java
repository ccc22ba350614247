/*
 * Toggles a symptom's selected flag on each tap, allowing at most nine selected at once. It then
 * broadcasts the adapter's action with the symptom under "zztz" and the resulting flag under
 * "status".
 */
package com.melvelin.adapter;

import android.content.Intent;
import android.view.View;

import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.knowledgemining.ToastUtil;

final class SymptomClickListener implements View.OnClickListener {
    final SymptomAdapter adapter;
    private final int position;
    private final SymptomItem symptom;

    SymptomClickListener(SymptomAdapter adapter, int position,
                         SymptomItem symptom) {
        this.adapter = adapter;
        this.position = position;
        this.symptom = symptom;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.symptoms.get(position).selected == true) {
            adapter.symptoms.get(position).selected = false;
        } else {
            int count = 0;
            for (SymptomItem si : adapter.symptoms) {
                if (si.selected == true)
                    count++;
            }
            // With 8 selected a ninth is allowed; with 9 already selected the tap only shows a
            // toast, and the broadcast reports false.
            if (count < 9)
                adapter.symptoms.get(position).selected = true;
            else {
                ToastUtil.showToast(adapter.context, "最多选择9个症状!");
            }
        }
        // Sent on every tap, including a refused one, so the receiver always gets the item's
        // current state.
        Intent i = new Intent();
        i.setAction(adapter.actionName);
        i.putExtra("zztz", symptom);
        i.putExtra("status", adapter.symptoms.get(position).selected);
        adapter.context.sendBroadcast(i);
    }


}
