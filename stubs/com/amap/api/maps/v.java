/*
 * Stand-in for the AMap SDK's com.amap.api.maps.v as the map core's HttpRequestThread calls it:
 * a() whether the map core may use the network. Here it may (it only reaches the host setting).
 */
package com.amap.api.maps;

public final class v {

	public static boolean a() {
		return true;
	}
}
