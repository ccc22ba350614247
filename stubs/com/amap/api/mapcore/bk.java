/*
 * Stand-in for the AMap SDK's com.amap.api.mapcore.bk as the map core's HttpRequestThread reads it:
 * b, the User-Agent of tile requests.
 */
package com.amap.api.mapcore;

public final class bk {

	public static String b = "AMAP SDK Android Map stand-in";
}
