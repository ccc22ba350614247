/*
 * Stand-in for the AMap SDK's map-long-click listener com.amap.api.maps.f: a(LatLng) the pressed
 * point.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public interface f {

	void a(LatLng point);
}
