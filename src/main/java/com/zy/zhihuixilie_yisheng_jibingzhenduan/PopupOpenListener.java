/*
 * Opens the voice popup. Each click builds a new MenuPopupWindow around yuyinView with a
 * RestartSpeakClickListener, keeps it in voiceManager for PopupTouchListener to dismiss, and shows
 * it at the bottom center over re_wenda.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.view.Gravity;
import android.view.View;

import com.melvelin.zhihuiyisheng.R;
import com.zy.popup.MenuPopupWindow;

/**
 * 语音弹窗
 */
final class PopupOpenListener implements View.OnClickListener
{
	final Demo activity;

	PopupOpenListener(Demo activity0)
	{
		this.activity = activity0;
	}

	@Override
	public void onClick(View v)
	{
		activity.voiceManager = new MenuPopupWindow(activity, activity.yuyinView, new RestartSpeakClickListener(activity));
		activity.voiceManager.showAtLocation((View) activity.findViewById(R.id.re_wenda), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
