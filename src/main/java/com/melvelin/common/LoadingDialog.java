/*
 * Modal loading dialog. createDialog inflates the prompt layout, blocks cancel on outside touches
 * and shows the base loading text.
 */
package com.melvelin.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

/**
 * 加载对话框，显示下载进度。updateProgress may be called from a worker thread.
 */
public final class LoadingDialog extends Dialog {
	private TextView msgText;

	/**
	 * Private, so every instance comes through createDialog and has msgText set.
	 */
	private LoadingDialog(Context context) {
		super(context, R.style.dialog);
	}

	public static LoadingDialog createDialog(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setContentView(R.layout.activity_prompt);
		dialog.setCanceledOnTouchOutside(false);
		dialog.msgText = (TextView) dialog.findViewById(R.id.tvLoad);
		dialog.msgText.setText("加载中...");
		return dialog;
	}

	public void updateProgress(final String progress) {
		// Posting to the text view runs the change on the UI thread. The percent is appended to
		// the base text; e.g. 42 shows 加载中...42%.
		msgText.post(new Runnable() {
			public void run() {
				msgText.setText("加载中..." + progress + "%");
			}
		});
	}
}
