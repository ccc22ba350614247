/*
 * Dismisses the voice manager on click. A nonzero code from the d() call then stops the
 * recognition timers, restores the prompt text, sets voiceState back to 0 and re-enables the
 * complete button.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.View;

final class RestartSpeakClickListener implements View.OnClickListener {
	RestartSpeakClickListener(Demo demo){
	 this.demo = demo;
	}
	final Demo demo;
	@Override
	public final void onClick(View v) {
		demo.voiceManager.dismiss();
		   int ReCode=com.qq.wx.voice.a.a.e().d();
			if(ReCode!=0){
				demo.stopRecogTimers();
				demo.statusText.setText("点击开始说话");
				demo.voiceState=0;
				demo.completeButton.setEnabled(true);
			}

	}
}
