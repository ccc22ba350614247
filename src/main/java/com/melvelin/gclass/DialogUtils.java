/*
 * Builds the app's dialogs. createLoadingDialog returns a loading dialog that is not yet shown and
 * that touching outside does not close, sized to 60% of the screen width; showAlert builds and
 * shows a message box with one button right away.
 */
package com.melvelin.gclass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

public final class DialogUtils {

	public static Dialog createLoadingDialog(Context context, String msg) {

		Dialog loadingDialog = new Dialog(context, R.style.dialog);// 创建自定义样式dialog

		loadingDialog.setContentView(R.layout.activity_prompt);
		loadingDialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams layoutParams =  loadingDialog.getWindow().getAttributes();
		WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		// Width is 60% of the default display width, truncated to an int; a 1080-pixel display
		// gives 648 pixels, written into the window's layout attributes.
		layoutParams.width=(int) (wm.getDefaultDisplay().getWidth()*0.60);// 宽度
		TextView msgText = (TextView) loadingDialog.findViewById(R.id.tvLoad);// 提示文字
		// A null or empty message hides the text view, so only the rest of the layout shows.
		if (msg == null || msg.length()==0) {
			msgText.setText("");
			msgText.setVisibility(View.GONE);
		} else {
			msgText.setText(msg);
		}
		return loadingDialog;

	}
	
	public static void showAlert(Context context, String title, String message){
    	// The "确定" button has no listener, so tapping it only closes the alert.
    	new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).create().show();
    }
}
