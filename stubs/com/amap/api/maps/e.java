/*
 * Stand-in for the AMap SDK's marker-click listener com.amap.api.maps.e: a(marker), true when the
 * click is consumed.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.k;

public interface e {

	boolean a(k marker);
}
