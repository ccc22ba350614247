/*
 * Stand-in for the AMap SDK's camera position (com.amap.api.maps.model.CameraPosition): where the
 * map looks, field e = zoom level.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

	public final LatLng target;
	public final float e;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		e = zoom;
	}
}
