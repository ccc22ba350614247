/*
 * Stand-in for the AMap SDK's com.amap.api.maps.model.MarkerOptions (obfuscated setters kept as
 * MapActivity calls them): a(float, float) anchor, a(LatLng) position, a(String) title,
 * b(String) snippet, d() default marker icon, b(boolean) visible.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

	LatLng position;
	String title;
	String snippet;
	boolean visible = true;

	public MarkerOptions a(float anchorU, float anchorV) {
		return this;
	}

	public MarkerOptions a(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions a(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions b(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions d() {
		return this;
	}

	public MarkerOptions b(boolean visible) {
		this.visible = visible;
		return this;
	}
}
