/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (third-party sign-in and share service,
 * not served by any registry here). A plain stand-in: it hands out Platform objects by name;
 * no platform is ever signed in here.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void setConnTimeout(int timeout) {
	}

	public static void setReadTimeout(int timeout) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(context, name);
	}
}
