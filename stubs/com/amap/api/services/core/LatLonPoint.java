/*
 * Stand-in for the AMap search SDK's com.amap.api.services.core.LatLonPoint: a point, a() longitude,
 * b() latitude.
 */
package com.amap.api.services.core;

public class LatLonPoint {

	private final double latitude;
	private final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double a() {
		return longitude;
	}

	public double b() {
		return latitude;
	}
}
