/*
 * Stand-in for the AMap SDK's com.amap.api.maps.model.LatLng (map, location and POI service; the
 * obfuscated 2.x build, not served here): a point, fields b = latitude, c = longitude.
 */
package com.amap.api.maps.model;

public final class LatLng {

	public final double b;
	public final double c;

	public LatLng(double latitude, double longitude) {
		b = latitude;
		c = longitude;
	}
}
