/*
 * Switches the search button's label as the user types: any change sets it to 智能分析, and an empty
 * box afterwards sets it back to 推导.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本输入框的监听器
 */
final class WenDaInputWatcher implements TextWatcher {
    final WenDaActivity activity;

    WenDaInputWatcher(WenDaActivity wendaactivity) {
        activity = wendaactivity;
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        activity.searchButton.setText("智能分析");
    }

    public final void afterTextChanged(Editable s) {
        // Runs after onTextChanged for the same edit, so clearing the box ends with the label 推导.
        if (s.toString().equals("")) {
            activity.searchButton.setText("推导");
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }
}
