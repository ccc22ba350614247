/*
 * Text watcher for the symptom search box that sets searchButton's label to "添加" while text
 * changes and to "推导" once the box is empty.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索文本框变化监听器。
 */
final class SymptomsSearchWatcher implements TextWatcher {
    final SymptomsOfSelf activity;

    /**
     * 构造方法。
     */
    SymptomsSearchWatcher(SymptomsOfSelf activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // TextWatcher calls onTextChanged before afterTextChanged, so clearing the box first sets
        // "添加" and this branch then restores "推导".
        if (s.toString().equals("")) {
            this.activity.searchButton.setText("推导");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.searchButton.setText("添加");
    }
}
