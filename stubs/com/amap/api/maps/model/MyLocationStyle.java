/*
 * Stand-in for the AMap SDK's com.amap.api.maps.model.MyLocationStyle (how the own position is
 * drawn). a() and b() are style setters the stand-in map does not draw.
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {

	public MyLocationStyle a() {
		return this;
	}

	public MyLocationStyle b() {
		return this;
	}
}
