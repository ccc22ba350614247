/*
 * Keeps a static list of activities that clearActivities empties, plus a shared number format that
 * prints two decimals, so 3.14159 prints as 3.14.
 */
package com.melvelin.knowledgemining;

import android.app.Activity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ActivityCollector {
	
	 public static final DecimalFormat decimalFormat = new java.text.DecimalFormat("0.00");  
	 
	private static ArrayList<Activity> activities = new ArrayList<Activity>();

	public static final void clearActivities() {
		activities.clear();
	}
	
}
