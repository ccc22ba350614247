package com.melvelin.gclass;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent when a user registers: the ANDROID_ID.
 */
public final class DeviceUtil {

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
