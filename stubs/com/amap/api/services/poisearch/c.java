/*
 * Stand-in for the AMap search SDK's POI result com.amap.api.services.poisearch.c (PoiResult):
 * a() the query answered, b() the places, c() the page count.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class c {

	private final h query;
	private final ArrayList<PoiItem> pois;

	c(h query, ArrayList<PoiItem> pois) {
		this.query = query;
		this.pois = pois;
	}

	public h a() {
		return query;
	}

	public ArrayList<PoiItem> b() {
		return pois;
	}

	public int c() {
		return pois.isEmpty() ? 0 : query.pageNum + 1;
	}
}
