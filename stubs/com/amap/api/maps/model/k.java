/*
 * Stand-in for the AMap SDK's marker com.amap.api.maps.model.k (Marker; obfuscated names kept as
 * MapActivity calls them): b() remove, c() position, d() show the info window, e() hide it.
 * The stand-in map draws nothing, so these only keep state.
 */
package com.amap.api.maps.model;

public final class k {

	private final MarkerOptions options;
	private boolean removed;
	private boolean infoWindowShown;

	public k(MarkerOptions options) {
		this.options = options;
	}

	public void b() {
		removed = true;
	}

	public LatLng c() {
		return options.position;
	}

	public void d() {
		infoWindowShown = true;
	}

	public void e() {
		infoWindowShown = false;
	}
}
