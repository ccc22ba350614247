/*
 * Stand-in for the AMap SDK's info-window-click listener com.amap.api.maps.k: a() the shown info
 * window was clicked. The stand-in map draws no info windows, so it never calls it.
 */
package com.amap.api.maps;

public interface k {

	void a();
}
