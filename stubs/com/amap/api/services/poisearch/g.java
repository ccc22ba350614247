/*
 * Stand-in for the AMap search SDK's POI search listener com.amap.api.services.poisearch.g:
 * a(result, rCode), rCode 0 on success, 27 network error, 32 bad key, other values other errors.
 */
package com.amap.api.services.poisearch;

public interface g {

	void a(c result, int rCode);
}
