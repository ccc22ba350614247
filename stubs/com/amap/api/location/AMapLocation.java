/*
 * Stand-in for the AMap SDK's com.amap.api.location.AMapLocation: a position (an Android
 * Location from the provider "lbs").
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	public AMapLocation(String provider) {
		super(provider);
	}
}
