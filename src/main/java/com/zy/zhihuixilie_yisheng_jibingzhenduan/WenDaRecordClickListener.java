/*
 * Click handler for the record button that acts on the activity's voiceState. At state 0 it
 * initializes voice and starts the recognizer, moving to state 1 only when the start returns 0. At
 * state 1 it makes an external voice call and disables the complete button.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class WenDaRecordClickListener implements View.OnClickListener {
    final WenDaActivity activity;

    WenDaRecordClickListener(WenDaActivity wendaactivity) {
        activity = wendaactivity;
    }

    public final void onClick(View v) {
        // Any voiceState other than 0 or 1 makes the click do nothing.
        if (activity.voiceState == 0) {
            // 初始化语音识别器
            activity.initVoice();
            // A nonzero start result leaves voiceState at 0 and the status text unchanged, so the
            // next tap tries again.
            if (activity.startRecognizer() == 0) {
                activity.statusText.setText("");
                activity.voiceState = 1;
            }
        } else if (1 == activity.voiceState) {
            com.qq.wx.voice.a.a.e().c();
            activity.completeButton.setEnabled(false);
        }
    }
}
