/*
 * Stand-in for the AMap SDK's camera-update factory com.amap.api.maps.r: a(LatLng, zoom) a camera
 * looking at the point.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class r {

	public static CameraPosition a(LatLng target, float zoom) {
		return new CameraPosition(target, zoom);
	}
}
