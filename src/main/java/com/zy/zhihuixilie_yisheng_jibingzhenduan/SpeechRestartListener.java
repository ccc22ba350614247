/*
 * On click, dismisses the recognizer. When the chained call below returns nonzero, it also cancels
 * the activity's timers and resets the voice prompt text, the state and the complete button.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class SpeechRestartListener
  implements View.OnClickListener
{
  final WenDaActivity activity;
SpeechRestartListener(WenDaActivity activity) {
	super();
	this.activity = activity;
}

  public final void onClick(View paramView)
  {
	  this.activity.recognizer.dismiss();
    if (com.qq.wx.voice.a.a.e().d() != 0)
    {
    	this.activity.cancelTimers();
    	this.activity.statusText.setText("点击开始说话");
    	this.activity.voiceState = 0;
    	this.activity.completeButton.setEnabled(true);
    }
  }
}
