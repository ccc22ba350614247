/*
 * Sets the complete button's background to a waiting-animation frame chosen by the message's what
 * value. The values 0 to 6 pick the seven recowait frames, and any other value picks the
 * recogstart image. WenDaAnimationTimerTask posts 0 to 7 in turn, so the eighth tick of each cycle
 * shows the start image.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.Handler;
import android.os.Message;

import com.melvelin.zhihuiyisheng.R;

final class WenDaAnimationHandler implements Handler.Callback {
    final WenDaActivity activity;

    WenDaAnimationHandler(WenDaActivity wendaactivity) {
        activity = wendaactivity;
    }

    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.completeButton.setBackgroundResource(R.drawable.recowait001);
                break;
            case 1:
                activity.completeButton.setBackgroundResource(R.drawable.recowait002);
                break;
            case 2:
                activity.completeButton.setBackgroundResource(R.drawable.recowait003);
                break;
            case 3:
                activity.completeButton.setBackgroundResource(R.drawable.recowait004);
                break;
            case 4:
                activity.completeButton.setBackgroundResource(R.drawable.recowait005);
                break;
            case 5:
                activity.completeButton.setBackgroundResource(R.drawable.recowait006);
                break;
            case 6:
                activity.completeButton.setBackgroundResource(R.drawable.recowait007);
                break;
            // Catches 7, the last value of the timer's eight-step cycle, so each cycle ends on
            // recogstart before starting again at frame one.
            default:
                activity.completeButton.setBackgroundResource(R.drawable.recogstart);
        }
        // Returning false tells Handler that the callback did not consume the message, so the
        // Handler's own handleMessage also runs.
        return false;
    }
}
