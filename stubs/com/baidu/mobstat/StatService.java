/*
 * Stand-in for Baidu Mobile Statistics' com.baidu.mobstat.StatService (usage analytics, not
 * served by any registry here): a no-op.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
