/*
 * Toggles the selected flag of each contact whose name equals the name of the tapped list item. It
 * then asks the activity to redraw its classification view and pushes the contacts back into the
 * adapter.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;
import android.widget.AdapterView;

import com.zy.pinyinpaixu.PinyinItem;

final class OtherJiBingItemClickListener implements AdapterView.OnItemClickListener {
    final OtherJiBingActivity activity;

    OtherJiBingItemClickListener(OtherJiBingActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int position,
            long id) {
        // Matching is by name and the loop never stops early, so every contact that shares the
        // tapped name flips.
        for (int i = 0; i < activity.contacts.size(); i++) {
            if (activity.contacts.get(i).getName().equals(
                    ((PinyinItem) activity.adapter.getItem(position)).getName())) {
                if (activity.contacts.get(i).isSelected()) {
                    activity.contacts.get(i).setSelected(false);
                } else {
                    activity.contacts.get(i).setSelected(true);
                }
            }
        }
        // Runs after all flags are flipped, so both the redraw and the adapter see the final
        // state.
        activity.renderClassify();
        activity.adapter.updateItems(activity.contacts);
    }
}
