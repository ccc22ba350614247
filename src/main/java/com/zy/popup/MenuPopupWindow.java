/*
 * Full-screen, focusable popup over a translucent dark backdrop; a click on the content view
 * itself runs the given listener.
 */
package com.zy.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 语音弹出框：全屏半透明地显示 contentView；点击弹出框背景交给 clickListener（关闭并停止识别）。
 */
public class MenuPopupWindow extends PopupWindow {

	public MenuPopupWindow(Context context, View contentView, View.OnClickListener clickListener) {
		// The final true makes the popup focusable, so it takes key events such as back.
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		setBackgroundDrawable(new ColorDrawable(Color.argb(0xb0, 0, 0, 0)));
		setOutsideTouchable(true);
		contentView.setOnClickListener(clickListener);
	}
}
