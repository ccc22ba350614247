/*
 * Touch handler for the voice popup. When a touch is released above the top of the popup's
 * pop_layout container, it dismisses the stored recognizer popup. If a following external call
 * returns nonzero, it also cancels the activity's timers, restores the prompt text, sets
 * voiceState back to 0 and re-enables the complete button.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.MotionEvent;
import android.view.View;

import com.melvelin.zhihuiyisheng.R;

/**
 * 点击语音识别弹出框之外区域，取消语音识别的监听器
 */
final class WenDaTouchDismissListener implements View.OnTouchListener {
    final WenDaActivity activity;

    WenDaTouchDismissListener(WenDaActivity wendaactivity) {
        activity = wendaactivity;
    }

    // 触摸事件
    public final boolean onTouch(View v, MotionEvent event) {
        // 获取语音识别弹出框的布局容器
        View layout = activity.voiceView
                .findViewById(R.id.pop_layout);
        // The touch y is in the touched view's coordinates, while getTop is relative to the
        // layout's parent. For example, a top of 400 and a release at y 250 counts as outside.
        int height = layout.getTop(); // 布局上顶距
        int y = (int) event.getY(); // 触摸点的纵坐标
        if (event.getAction() == MotionEvent.ACTION_UP) { // 手放开
            if (y < height) { // 点击在弹出框之外
                // 关闭弹出框
                activity.recognizer.dismiss();
                // 判断语音识别器的状态
                int res = com.qq.wx.voice.a.a.e().d();
                // When the result is 0, the popup is closed but voiceState and the button stay as
                // they were.
                if (res != 0) {
                    activity.cancelTimers();
                    activity.statusText.setText("点击开始说话");
                    activity.voiceState = 0;
                    activity.completeButton.setEnabled(true);
                }
            }
        }
        // Always returns true, so every touch is consumed, including those inside the popup area.
        return true;
    }
}
