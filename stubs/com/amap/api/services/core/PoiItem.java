/*
 * Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem (a place): a() id,
 * c() title (name), d() snippet (address), e() position.
 */
package com.amap.api.services.core;

public class PoiItem {

	private final String id;
	private final LatLonPoint point;
	private final String title;
	private final String snippet;

	public PoiItem(String id, LatLonPoint point, String title, String snippet) {
		this.id = id;
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public String a() {
		return id;
	}

	public String c() {
		return title;
	}

	public String d() {
		return snippet;
	}

	public LatLonPoint e() {
		return point;
	}
}
