/*
 * Stand-in for the AMap SDK's POI overlay com.amap.api.maps.a.a (PoiOverlay; obfuscated names kept
 * as MapActivity calls them): a() add one marker per POI to the map, b() remove them, c() zoom to
 * show them, a(marker) the index of the marker's POI (-1 if not one of them).
 */
package com.amap.api.maps.a;

import com.amap.api.maps.a_2;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.k;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class a {

	private final a_2 map;
	private final List<PoiItem> pois;
	private final List<k> markers = new ArrayList<k>();

	public a(a_2 map, List<PoiItem> pois) {
		this.map = map;
		this.pois = pois;
	}

	public void a() {
		for (int i = 0; i < pois.size(); i++) {
			PoiItem poi = pois.get(i);
			markers.add(map.a(new MarkerOptions().a(new LatLng(poi.e().b(), poi.e().a()))
					.a(poi.c()).b(poi.d())));
		}
	}

	public void b() {
		for (int i = 0; i < markers.size(); i++) {
			markers.get(i).b();
		}
		markers.clear();
	}

	public void c() {
	}

	public int a(k marker) {
		return markers.indexOf(marker);
	}
}
