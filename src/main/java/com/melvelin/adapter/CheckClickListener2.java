/*
 * Keeps the adapter's checkedIds in step with one row's checkbox: on each click it adds the row
 * item's "Id" when the box is now checked and removes it when unchecked.
 */
package com.melvelin.adapter;

import android.view.View;
import android.widget.CheckBox;

import java.util.Map;

final class CheckClickListener2 implements View.OnClickListener {
    final CheckListAdapter2 adapter;
    private final int position;

    CheckClickListener2(CheckListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CheckBox cb = (CheckBox) view;
        boolean isCheck = cb.isChecked();
        if (isCheck)
            adapter.checkedIds.add(adapter.items.get(position).get("Id"));
        else
            adapter.checkedIds.remove(adapter.items.get(position).get("Id"));
    }


}
