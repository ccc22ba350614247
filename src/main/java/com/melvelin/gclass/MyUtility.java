package com.melvelin.gclass;

import android.content.Context;

/**
 * Network check, the same as SoapClient.isNetworkAvailable.
 */
public final class MyUtility {

	public static boolean isNetworkAvailable(Context context) {
		return SoapClient.isNetworkAvailable(context);
	}
}
