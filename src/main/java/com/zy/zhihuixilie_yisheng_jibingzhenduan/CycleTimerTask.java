/*
 * Timer step that posts one animation frame index per run to the activity's handler, cycling 0 to
 * 7; for example, tick 9 gives frame 1.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.Message;

import java.util.TimerTask;

/**
 * 用于实现动画循环
 */
final class CycleTimerTask extends TimerTask
{
	int tick = 0;
	final Demo activity;

	CycleTimerTask(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public void run()
	{
		int resId = tick++ % 8;
		Message msg = new Message();
		msg.what = resId;
		activity.handler.sendMessage(msg);
	}
}
