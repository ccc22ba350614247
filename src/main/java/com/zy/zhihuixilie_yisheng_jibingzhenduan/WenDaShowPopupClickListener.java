/*
 * Builds a new MenuPopupWindow over the activity's voice view, wired to a SpeechRestartListener
 * for the same activity. It stores the popup as the activity's recognizer and shows it at the
 * bottom centre of the re_wenda layout. Every click creates a fresh popup and replaces the stored
 * reference.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.Gravity;
import android.view.View;

import com.melvelin.zhihuiyisheng.R;
import com.zy.popup.MenuPopupWindow;

/**
 * 语音按钮的点击监听器
 */
final class WenDaShowPopupClickListener implements View.OnClickListener {
    final WenDaActivity activity;

    WenDaShowPopupClickListener(WenDaActivity wendaactivity) {
        activity = wendaactivity;
    }

    // 按钮点击触发事件
    public final void onClick(View v) {
        // 实例化语音识别弹出框
        activity.recognizer = new MenuPopupWindow(activity,
                activity.voiceView, new SpeechRestartListener(activity));
        // 在底部居中显示弹出框
        activity.recognizer.showAtLocation((View) activity.findViewById(R.id.re_wenda),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
