/*
 * Stand-in for the AMap search SDK's search bound com.amap.api.services.poisearch.i
 * (PoiSearch.SearchBound): the point the search is around.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class i {

	final LatLonPoint center;

	public i(LatLonPoint center) {
		this.center = center;
	}
}
