/*
 * Draws the frame index sent by CycleTimerTask as completeButton's background. Indexes 0 to 6 pick
 * recowait001 to recowait007, and any other value, 7 included, shows recogstart, so each cycle of
 * eight ticks ends on the start image.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.Handler;
import android.os.Message;

import com.melvelin.zhihuiyisheng.R;

/**
 * Handler 用于传递动画状态
 */
final class RecoAnimationHandler implements Handler.Callback
{
	final Demo activity;

	RecoAnimationHandler(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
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
		default:
			activity.completeButton.setBackgroundResource(R.drawable.recogstart);
			break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}
