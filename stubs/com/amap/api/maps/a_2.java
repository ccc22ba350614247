/*
 * Stand-in for the AMap SDK's map object com.amap.api.maps.a (AMap; named a_2 here because
 * com.amap.api.maps.a is also a package). Obfuscated names kept as MapActivity calls them.
 * A plain stand-in: it keeps camera, markers and listeners but draws nothing.
 * c() turns on the own location: the location source set by a(t) is activated with a listener
 * that keeps the reported position.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
	private final List<com.amap.api.maps.model.k> markers = new ArrayList<com.amap.api.maps.model.k>();
	private MyLocationStyle locationStyle;
	private Location myLocation;
	private t locationSource;
	private f longClickListener;
	private k infoWindowClickListener;
	private e markerClickListener;
	private c clickListener;

	/** The camera position. */
	public CameraPosition a() {
		return camera;
	}

	/** moveCamera. */
	public void a(CameraPosition update) {
		camera = update;
	}

	/** Zoom level, the camera's target kept. */
	public void a(float zoom) {
		camera = new CameraPosition(camera.target, zoom);
	}

	public void a(MyLocationStyle style) {
		locationStyle = style;
	}

	public void a(t source) {
		locationSource = source;
	}

	public void c() {
		if (locationSource != null) {
			locationSource.a(new u() {
				public void a(Location location) {
					myLocation = location;
				}
			});
		}
	}

	public void a(f listener) {
		longClickListener = listener;
	}

	public void a(k listener) {
		infoWindowClickListener = listener;
	}

	public void a(e listener) {
		markerClickListener = listener;
	}

	public void a(c listener) {
		clickListener = listener;
	}

	/** addMarker. */
	public com.amap.api.maps.model.k a(MarkerOptions options) {
		com.amap.api.maps.model.k marker = new com.amap.api.maps.model.k(options);
		markers.add(marker);
		return marker;
	}

	/** clear: removes all markers. */
	public void b() {
		markers.clear();
	}
}
