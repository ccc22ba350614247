/*
 * Stand-in for the AMap SDK's com.amap.api.maps.v as the map core's HttpRequestThread calls it:
 * a() whether map tiles may be downloaded. The stand-in map loads no tiles: false.
 */
package com.amap.api.maps;

public final class v {

	public static boolean a() {
		return false;
	}
}
