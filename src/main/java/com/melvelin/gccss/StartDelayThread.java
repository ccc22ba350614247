package com.melvelin.gccss;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

/**
 * Custom delay timing thread
 */
final class StartDelayThread extends Thread {
	final StartActivity activity;
	
	StartDelayThread(StartActivity act) {activity = act;}
	
	/**
	 * Copies the database, then enters the main screen after a delay of 2 seconds
	 */
	@Override
	public final void run() {
		try {
			activity.copyDatabase();
			SharedPreferences.Editor reset_editor = activity.getSharedPreferences("resetDB0913", Context.MODE_PRIVATE).edit();
			reset_editor.putBoolean("resetDB0913", false);//已更新数据库
			reset_editor.commit();
			
			activity.progressDialog.dismiss();
		} catch (IOException e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
		
		// 延迟显示下一个界面
		try {
			Thread.sleep(2000);
			activity.enterMain();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
