/*
 * Toggles a symptom's selection when a "com.otherjibing" broadcast carries a PinyinItem under
 * "zz". Every entry in activity.contacts with the same name flips isSelected; the activity then
 * re-renders its classification and the adapter gets the updated list.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zy.pinyinpaixu.PinyinItem;

final class OtherJiBingReceiver extends BroadcastReceiver {
    final OtherJiBingActivity activity;

    OtherJiBingReceiver(OtherJiBingActivity act) {
        this.activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.otherjibing")) {
            activity.item = (PinyinItem) intent.getSerializableExtra("zz");
            for (int i = 0; i < activity.contacts.size(); i++) {
                PinyinItem item = activity.contacts.get(i);
                // Matching is by name, so entries with duplicate names all flip together, and a
                // name not in the list changes nothing.
                if (item.getName().equals(activity.item.getName())) {
                    if (activity.contacts.get(i).isSelected())
                        activity.contacts.get(i).setSelected(false);
                    else
                        activity.contacts.get(i).setSelected(true);
                }
            }
            activity.renderClassify();
            activity.adapter.updateItems(activity.contacts);
        }
    }
}
