/*
 * Reads a cached time offset from the app-private SharedPreferences file "wxvoicesdk". init must
 * run before getDeltaTime, because prefs is null until then.
 */
package com.qq.wx.voice.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存sdk信息的类
 */
public final class SdkPreferences {
	/**
	 * Equals Long.MIN_VALUE and is returned when the "deltaTime" key is absent.
	 */
	public static final long MIN_DELTA_TIME = (long) -Math.pow(2, 63);
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public final long getDeltaTime() {
		return prefs.getLong("deltaTime", MIN_DELTA_TIME);
	}

	public final void init(Context context) {
		prefs = context.getSharedPreferences("wxvoicesdk", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
}
