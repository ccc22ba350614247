package com.melvelin.gclass;

import android.content.Context;

/**
 * Clears what a logged-in user leaves behind: the login session (CYT_USERINFO) and the user
 * info (userInfo).
 */
public final class UserStore {

	public static void clearSession(Context context) {
		context.getSharedPreferences("CYT_USERINFO", Context.MODE_PRIVATE).edit().clear().commit();
	}

	public static void clearUserInfo(Context context) {
		context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
	}
}
