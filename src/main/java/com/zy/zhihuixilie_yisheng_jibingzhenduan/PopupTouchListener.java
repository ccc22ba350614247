/*
 * Dismisses the voice popup when a touch is released above the top of pop_layout. When
 * com.qq.wx.voice.a.a.e().d() returns nonzero, it also stops the recognition timers and restores
 * state 0, the idle text and an enabled completeButton, which VoiceToggleListener starts from.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.MotionEvent;
import android.view.View;

import com.melvelin.zhihuiyisheng.R;

final class PopupTouchListener implements View.OnTouchListener
{
	final Demo activity;

	PopupTouchListener(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int height = activity.yuyinView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		//若点击区域位于主体布局之外，则取消弹窗 
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			if (y < height)
			{
				activity.voiceManager.dismiss();

				//界面还原为开始点击
				if (com.qq.wx.voice.a.a.e().d() != 0)
				{
					activity.stopRecogTimers();
					activity.statusText.setText("点击开始说话");
					activity.voiceState = 0;
					activity.completeButton.setEnabled(true);
				}
			}
		}
		return true;
	}
}
