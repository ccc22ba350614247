/*
 * Timer task that on each run sends the activity's handler a message whose what value steps
 * through 0 to 7, advancing the button animation one frame per tick.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.Message;

import java.util.TimerTask;

final class WenDaAnimationTimerTask extends TimerTask {
    final WenDaActivity activity;
    int count;

    public final void run() {
        // 改变图片
        int i = count++;
        // The post-increment hands over the old count, so the first run sends 0. For example, the
        // ninth run has i equal to 8 and sends 0 again.
        int picIndex = i % 8;
        // 跳转到动画处理程序
        Message message = new Message();
        message.what = picIndex;
        activity.handler.sendMessage(message);
    }

    WenDaAnimationTimerTask(WenDaActivity wendaactivity) {
        super();
        activity = wendaactivity;
        count = 0;
    }
}
