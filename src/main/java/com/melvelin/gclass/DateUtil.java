package com.melvelin.gclass;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current moment as the history and favourite tables store it: yyyy-MM-dd HH:mm:ss.
 */
public final class DateUtil {

	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String getCurrentTime() {
		return getCurrentDate();
	}
}
