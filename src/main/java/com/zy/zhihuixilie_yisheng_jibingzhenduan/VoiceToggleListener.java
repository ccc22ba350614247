/*
 * Steps voice input by activity.voiceState. In state 0 it calls initVoiceSdk and startVoiceInput,
 * and moves to state 1 only when startVoiceInput returns 0, so a failed start can be clicked
 * again. In state 1 it calls com.qq.wx.voice.a.a.e().c() and disables completeButton.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class VoiceToggleListener implements View.OnClickListener
{
	final Demo activity;

	VoiceToggleListener(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public void onClick(View v)
	{
		if (0 == activity.voiceState)
		{
			// 点击开始说话
			activity.initVoiceSdk();
			int errorCode = activity.startVoiceInput();
			if (0 == errorCode)
			{
				activity.statusText.setText("");
				activity.voiceState = 1;
			}
		}
		else if (1 == activity.voiceState)
		{
			com.qq.wx.voice.a.a.e().c();
			activity.completeButton.setEnabled(false);
		}
	}
}
