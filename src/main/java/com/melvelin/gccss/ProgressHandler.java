/*
 * Receives DataDownloadThread's chunk messages on this handler's thread and adds each chunk size
 * to both the progress bar and activity.progress.
 */
package com.melvelin.gccss;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Progress bar message handling
 */
final class ProgressHandler extends Handler {
	final SqlDataUpdate activity;
	
	ProgressHandler(SqlDataUpdate act) {activity = act;}
	//accumulate progress
	@Override
	public final void handleMessage(Message msg) {
		int total = (int) Long.parseLong(msg.obj.toString());
		activity.progressBar.setMax(total);
		activity.progressBar.incrementProgressBy(msg.arg1);
		activity.progress += msg.arg1;
		//show when download sql file is completed
		if (activity.progress == total) {
			Toast.makeText(activity, "数据更新完成", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		
		
	}
}
