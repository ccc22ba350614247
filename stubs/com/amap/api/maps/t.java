/*
 * Stand-in for the AMap SDK's location source com.amap.api.maps.t: a(u) activate (report positions
 * to u), a() deactivate.
 */
package com.amap.api.maps;

public interface t {

	void a(u listener);

	void a();
}
