/*
 * Stand-in for the AMap SDK's com.amap.api.maps.u (the map's listener for the location source's
 * positions): a(Location).
 */
package com.amap.api.maps;

import android.location.Location;

public interface u {

	void a(Location location);
}
