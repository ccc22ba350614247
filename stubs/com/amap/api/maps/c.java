/*
 * Stand-in for the AMap SDK's map-click listener com.amap.api.maps.c: a(LatLng) the clicked point.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public interface c {

	void a(LatLng point);
}
